/*
 * Reloads one of MyZoneFrame's lists from the local database for each message. A what of 1 refills
 * the letter list and its adapter; a what of 2 replaces the system-message list and hands it to
 * sysAdapter. Any other what is ignored.
 */
package com.norlalix.frame;

import android.os.Handler;
import android.os.Message;

import com.norlalix.adapter.ContactChatAdapter;
import com.norlalix.database.DatabaseManager;
import com.norlalix.database.PrivateLetterDao;
import com.norlalix.database.SysMsgDao;
import com.norlalix.model.ListMsgContent;

import java.util.List;

class MyZoneHandler extends Handler {
    final MyZoneFrame frame;

    MyZoneHandler(MyZoneFrame frame) {
        this.frame = frame;
    }

    @Override
    public void dispatchMessage(Message msg) {
        int what = msg.what;
        switch (what) {
            case 1: {
                // The list is cleared and refilled in place, so the adapter keeps the same list
                // object it was given.
                frame.msgList.clear();
                List<ListMsgContent> msgs = DatabaseManager.getDao(PrivateLetterDao.class, PrivateLetterDao.TYPE).getLetters();
                frame.msgList.addAll(msgs);
                // Builds the adapter, bound to the frame's list, only if it is missing; init
                // already creates one.
                if (frame.msgAdapter == null) {
                    frame.msgAdapter = new ContactChatAdapter(frame.activity, frame.msgList, frame);
                }
                frame.msgAdapter.setMessages(frame.msgList);
                frame.msgAdapter.notifyDataSetChanged();
                break;
            }
            case 2:
                SysMsgDao sysDao = DatabaseManager.getDao(SysMsgDao.class, SysMsgDao.TYPE);
                frame.sysMsgs = sysDao.getSysMsgs();
                frame.sysAdapter.setItems(frame.sysMsgs);
                frame.sysAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
