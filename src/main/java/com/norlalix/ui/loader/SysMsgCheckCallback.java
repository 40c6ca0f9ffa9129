/*
 * Follows the same flow as the private-letter poll callback, but for SysMsgItem: each message is
 * saved through SysMsgDao, and its sender's id, nickname and head portrait go to saveContact.
 */
package com.norlalix.ui.loader;

import com.norlalix.database.DatabaseManager;
import com.norlalix.database.SysMsgDao;
import com.norlalix.model.SysMsgItem;
import com.norlalix.net.ResultCallback;
import com.norlalix.ui.MessageSendCallback;

import java.util.List;

/**
 * Stores the system messages found by the poll, with their senders as contacts, then tells the
 * listeners.
 */
class SysMsgCheckCallback implements ResultCallback {

	@Override
	public void onResult(boolean success, int errorCode, Object data) {
		List<SysMsgItem> sysMsgs = (List<SysMsgItem>) data;
		// A failed, null or empty result returns before any database access, so listeners hear
		// only of newly stored messages.
		if (!success || sysMsgs == null || sysMsgs.isEmpty()) {
			return;
		}
		SysMsgDao sysMsgDao = DatabaseManager.getDao(SysMsgDao.class, SysMsgDao.TYPE);
		for (SysMsgItem sysMsg : sysMsgs) {
			sysMsgDao.saveSysMsg(sysMsg);
			MessageSendCallback.saveContact(sysMsg.getUserId(), sysMsg.getNickname(), sysMsg.getHeadportrait());
		}
		RefreshScheduler.notifyListeners();
	}
}
