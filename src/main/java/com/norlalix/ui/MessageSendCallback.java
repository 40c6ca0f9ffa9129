package com.norlalix.ui;

import com.norlalix.database.ContactDao;
import com.norlalix.database.DatabaseManager;
import com.norlalix.database.PrivateLetterDao;
import com.norlalix.model.ListMsgContent;
import com.norlalix.model.bean.Contact;
import com.norlalix.net.ResultCallback;
import com.norlalix.ui.loader.RefreshScheduler;

/**
 * Applies the result of sending a private message. On failure nothing changes, and the typed text
 * stays in the input box.
 */
class MessageSendCallback implements ResultCallback {
    final MessageActivity activity;

    MessageSendCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult2(boolean success, int error, Object data) {
        if(success) {
            // The message is built from the input box text, so it must be read before the box is
            // cleared below.
            ListMsgContent msg = new ListMsgContent(1L, this.activity.targetId, "", this.activity.inputEdit.getText().toString(), System.currentTimeMillis(), 1);
            this.activity.allMessages.add(msg);
            // The visible list is rebuilt from allMessages before it is handed to the adapter.
            this.activity.refreshVisibleMessages();
            this.activity.adapter.setMessages(this.activity.visibleMessages);
            this.activity.adapter.notifyDataSetChanged();
            this.activity.inputEdit.getText().clear();
            DatabaseManager.getDao(PrivateLetterDao.class, PrivateLetterDao.TYPE).saveLetter(msg);
            ContactDao contactDao = DatabaseManager.getDao(ContactDao.class, ContactDao.TYPE);
            Contact contact = contactDao.getContact(this.activity.targetId);
            // The first message to this partner creates a contact entry. Later messages refresh
            // the stored name and avatar.
            if(contact == null) {
                contact = new Contact();
                contact.setUserId(this.activity.targetId);
                contact.setName(this.activity.chatName);
                contact.setHeadportrait(this.activity.headPortrait);
                contactDao.saveContact(contact);
            }
            else {
                contact.setName(this.activity.chatName);
                contact.setHeadportrait(this.activity.headPortrait);
                contactDao.updateContact(contact);
            }

            // Listeners are notified only after the letter and contact are saved.
            RefreshScheduler.notifyListeners();
        }
    }
}
