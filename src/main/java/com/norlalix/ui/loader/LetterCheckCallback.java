/*
 * Poll result handler for private letters. It writes each letter through PrivateLetterDao and
 * records the sender with MessageSendCallback.saveContact, then calls
 * RefreshScheduler.notifyListeners once for the whole batch.
 */
package com.norlalix.ui.loader;

import com.norlalix.database.DatabaseManager;
import com.norlalix.database.PrivateLetterDao;
import com.norlalix.model.ListMsgContent;
import com.norlalix.net.ResultCallback;
import com.norlalix.ui.MessageSendCallback;

import java.util.List;

/**
 * Stores the letters found by the poll, with their senders as contacts, then tells the
 * listeners.
 */
class LetterCheckCallback implements ResultCallback {

	@Override
	public void onResult(boolean success, int errorCode, Object data) {
		List<ListMsgContent> letters = (List<ListMsgContent>) data;
		// A failure, a null list or an empty list returns before any database access, so listeners
		// are never told of an empty poll.
		if (!success || letters == null || letters.isEmpty()) {
			return;
		}
		PrivateLetterDao letterDao = DatabaseManager.getDao(PrivateLetterDao.class, PrivateLetterDao.TYPE);
		for (ListMsgContent letter : letters) {
			// isUser is set to 1 on every letter before it is saved.
			letter.setIsUser(0x1);
			letterDao.saveLetter(letter);
			MessageSendCallback.saveContact(letter.getUserId(), letter.getName(), letter.getHeadportrait());
		}
		RefreshScheduler.notifyListeners();
	}
}
