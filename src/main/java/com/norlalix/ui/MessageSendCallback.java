/*
 * Completes sending a private letter from MessageActivity. On a successful reply it builds the
 * sent letter from the input text, adds it to the chat and refreshes the visible list and adapter.
 * It then clears the input, stores the letter, updates the contact and notifies the refresh
 * listeners. A failed reply changes nothing, so the text stays in the input.
 */
package com.norlalix.ui;

import com.norlalix.database.ContactDao;
import com.norlalix.database.DatabaseManager;
import com.norlalix.database.PrivateLetterDao;
import com.norlalix.model.ListMsgContent;
import com.norlalix.model.bean.Contact;
import com.norlalix.net.ResultCallback;
import com.norlalix.ui.loader.RefreshScheduler;

public class MessageSendCallback implements ResultCallback {
    final MessageActivity activity;

    MessageSendCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, int error, Object data) {
        if(success) {
            // The text is read here, before clear() below empties the same Editable. The letter is
            // stamped with the current time.
            ListMsgContent msg = new ListMsgContent(1L, this.activity.targetId, "", this.activity.inputEdit.getText().toString(), System.currentTimeMillis(), 1);
            this.activity.allMessages.add(msg);
            this.activity.refreshVisibleMessages();
            this.activity.adapter.setMessages(this.activity.visibleMessages);
            this.activity.adapter.notifyDataSetChanged();
            this.activity.inputEdit.getText().clear();
            DatabaseManager.getDao(PrivateLetterDao.class, PrivateLetterDao.TYPE).saveLetter(msg);
            // The contact is saved with the activity's chat name and avatar, so the contact list
            // can show this partner.
            saveContact(this.activity.targetId, this.activity.chatName, this.activity.headPortrait);

            RefreshScheduler.notifyListeners();
        }
    }

    /**
     * The first letter with this partner, sent or received, creates a contact entry. Later letters
     * refresh the stored name, and the avatar where one is known.
     */
    public static void saveContact(long userId, String name, String headPortrait) {
        ContactDao contactDao = DatabaseManager.getDao(ContactDao.class, ContactDao.TYPE);
        Contact contact = contactDao.getContact(userId);
        if(contact == null) {
            contact = new Contact();
            contact.setUserId(userId);
            contact.setName(name);
            contact.setHeadportrait(headPortrait);
            contactDao.saveContact(contact);
        }
        else {
            contact.setName(name);
            // A null avatar keeps the stored one, while the name is always overwritten, even with
            // null.
            if(headPortrait != null) {
                contact.setHeadportrait(headPortrait);
            }
            contactDao.updateContact(contact);
        }
    }
}
