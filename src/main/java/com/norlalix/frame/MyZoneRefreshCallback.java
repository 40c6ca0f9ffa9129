/*
 * Handles the letter list fetched by a zone pull. It ends the refresh state, then on success
 * merges the returned conversations into the frame's list and stores each one and its sender
 * locally. A failure either shows a toast for error code 524289 or prints to the console. A
 * success always posts MyZoneRefreshDoneTask to the UI thread, even when the list is null or
 * empty.
 */
package com.norlalix.frame;

import android.widget.Toast;

import com.norlalix.database.ContactDao;
import com.norlalix.database.DatabaseManager;
import com.norlalix.database.PrivateLetterDao;
import com.norlalix.model.ListMsgContent;
import com.norlalix.model.bean.Contact;
import com.norlalix.net.ResultCallback;

import java.util.List;

class MyZoneRefreshCallback implements ResultCallback {

    final MyZoneListListener listener;

    MyZoneRefreshCallback(MyZoneListListener listener) {

        this.listener = listener;
    }

    @Override
    public void onResult(boolean isSuccess, int errorCode, Object resultData) {
        listener.frame.stopRefresh();
        //刷新失败
        if (!isSuccess) {
            if (errorCode == 524289) {
                Toast.makeText(listener.frame.activity, "当前网络不可用", Toast.LENGTH_SHORT).show();
            } else {
                System.out.println("刷新失败");
            }
        } else {
            List<ListMsgContent> responseList = (List<ListMsgContent>) resultData;
            // A null or empty list changes nothing in memory or in storage.
            if (responseList != null && responseList.size() != 0) {
                //刷新成功
                listener.frame.msgList.addAll(responseList);
                ListMsgContent.sort(listener.frame.msgList);
                listener.frame.msgAdapter.setMessages(listener.frame.msgList);
                listener.frame.msgAdapter.notifyDataSetChanged();

                for (ListMsgContent entity : responseList) {
                    entity.setIsUser(0x1);
                    //保存列表消息条目
                    PrivateLetterDao listMsgDao = DatabaseManager.getDao(PrivateLetterDao.class, PrivateLetterDao.TYPE);
                    listMsgDao.saveLetter(entity);

                    //保存联系人
                    ContactDao dao = DatabaseManager.getDao(ContactDao.class, ContactDao.TYPE);
                    // Contacts are upserted by user id. A missing contact is created from the
                    // entity's id, name and head portrait; an existing one has its name and
                    // portrait overwritten.
                    Contact rel = dao.getContact(entity.getUserId());
                    if (rel == null) {
                        rel = new Contact();
                        rel.setUserId(entity.getUserId());
                        rel.setName(entity.getName());
                        rel.setHeadportrait(entity.getHeadportrait());
                        dao.saveContact(rel);
                    } else {
                        rel.setName(entity.getName());
                        rel.setHeadportrait(entity.getHeadportrait());
                        dao.updateContact(rel);
                    }
                }
            }
            listener.frame.activity.runOnUiThread(new MyZoneRefreshDoneTask(this));
        }
    }
}
