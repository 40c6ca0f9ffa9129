package com.norlalix.ui.loader;

import com.norlalix.database.ContactDao;
import com.norlalix.database.DatabaseManager;
import com.norlalix.database.PrivateLetterDao;
import com.norlalix.model.ListMsgContent;
import com.norlalix.model.bean.Contact;
import com.norlalix.net.ResultCallback;

import java.util.List;

/**
 * Stores the letters found by the poll, with their senders as contacts, then tells the
 * listeners.
 */
class LetterCheckCallback implements ResultCallback {

	@Override
	public void onResult2(boolean success, int errorCode, Object data) {
		List<ListMsgContent> letters = (List<ListMsgContent>) data;
		if (!success || letters == null || letters.isEmpty()) {
			return;
		}
		PrivateLetterDao letterDao = DatabaseManager.getDao(PrivateLetterDao.class, PrivateLetterDao.TYPE);
		ContactDao contactDao = DatabaseManager.getDao(ContactDao.class, ContactDao.TYPE);
		for (ListMsgContent letter : letters) {
			letter.setIsUser(0x1);
			letterDao.saveLetter(letter);
			keepContact(contactDao, letter.getUserId(), letter.getName(), letter.getHeadportrait());
		}
		RefreshScheduler.notifyListeners();
	}

	/**
	 * Adds the sender as a contact, or refreshes the stored name and head portrait.
	 */
	static void keepContact(ContactDao contactDao, long userId, String name, String headportrait) {
		Contact contact = contactDao.getContact(userId);
		boolean known = contact != null;
		if (!known) {
			contact = new Contact();
			contact.setUserId(userId);
		}
		contact.setName(name);
		contact.setHeadportrait(headportrait);
		if (known) {
			contactDao.updateContact(contact);
		} else {
			contactDao.saveContact(contact);
		}
	}
}
