/*
 * Handles the result of a system-message refresh for the frame reached through MyZoneListListener.
 * On success it stores each message, creates or updates the sender's contact, reloads every stored
 * message into the frame and its adapter, then posts ContactRefreshDone to the UI thread. A null
 * or empty result returns early, so no completion toast appears.
 */
package com.norlalix.frame;

import android.widget.Toast;

import com.norlalix.database.ContactDao;
import com.norlalix.database.DatabaseManager;
import com.norlalix.database.SysMsgDao;
import com.norlalix.model.SysMsgItem;
import com.norlalix.model.bean.Contact;
import com.norlalix.net.ResultCallback;

import java.util.List;

class ContactRefreshListener implements ResultCallback {
    final MyZoneListListener owner;

    ContactRefreshListener(MyZoneListListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean success, int statusCode, Object data) {
        // Stopped first so the refresh indicator ends on every outcome; on failure, status code
        // 524289 shows a network-unavailable toast and any other code is only printed.
        owner.frame.stopRefresh();
        if (!success) {
            if (statusCode == 524289) {
                Toast.makeText(owner.frame.activity, "当前网络不可用", Toast.LENGTH_SHORT)
                        .show();
            } else {
                System.out.println("刷新失败");
            }
        } else {
            List<SysMsgItem> sysMsgs = (List<SysMsgItem>) data;
            if (sysMsgs == null || sysMsgs.size() == 0) {
                return;
            }

            SysMsgDao sysMsgDao;
            Contact contact;
            ContactDao contactDao;
            for (SysMsgItem sysMsg : sysMsgs) {
                System.out.println(sysMsg.getNickname());
                sysMsgDao = DatabaseManager.getDao(SysMsgDao.class,
                        SysMsgDao.TYPE);
                sysMsgDao.saveSysMsg(sysMsg);

                contactDao = DatabaseManager.getDao(ContactDao.class,
                        ContactDao.TYPE);
                // Contacts are keyed by the message's user id: an unknown id gets a new contact,
                // while a known one has its name and head portrait overwritten, so repeated
                // messages from one user keep a single contact.
                contact = contactDao.getContact(sysMsg.getUserId());
                if (contact == null) {
                    contact = new Contact();
                    contact.setUserId(sysMsg.getUserId());
                    contact.setName(sysMsg.getNickname());
                    contact.setHeadportrait(sysMsg.getHeadportrait());
                    contactDao.saveContact(contact);
                } else {
                    contact.setName(sysMsg.getNickname());
                    contact.setHeadportrait(sysMsg.getHeadportrait());
                    contactDao.updateContact(contact);
                }

            }

            sysMsgDao = DatabaseManager.getDao(SysMsgDao.class,
                    SysMsgDao.TYPE);
            // The list is read back from the DAO rather than built from the fetched page, so it
            // holds every stored message.
            owner.frame.sysMsgs = sysMsgDao.getSysMsgs();

            owner.frame.sysAdapter.setItems(owner.frame.sysMsgs);
            owner.frame.sysAdapter.notifyDataSetChanged();
            owner.frame.activity.runOnUiThread(new ContactRefreshDone(this));
        }
    }
}
