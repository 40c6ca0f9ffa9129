package com.norlalix.ui;

import android.widget.Toast;

import com.norlalix.model.ListMsgContent;
import com.norlalix.net.ResultCallback;
import com.norlalix.database.DatabaseManager;
import com.norlalix.database.PrivateLetterDao;
import com.norlalix.ui.loader.RefreshScheduler;

/**
 * Closes the waiting dialog; on success, stores a local copy of the sent letter and its receiver's
 * contact, tells the letter lists, and closes the screen; on failure, says so and stays open.
 */
class SendLetterCallback implements ResultCallback {
	SendLetterCallback(SendLetterClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onResult(boolean succeed, int code, Object data) {

		clickListener.letterActivity.progressDialog.cancel();
		if (succeed) {
			Toast.makeText(clickListener.letterActivity, "发送成功！",
					Toast.LENGTH_SHORT).show();
			// Built from the input before the next line clears it. Reversing the two would store
			// an empty body.
			ListMsgContent lmc = new ListMsgContent(1L,
					(clickListener.letterActivity.targetId),
					"",
					clickListener.letterActivity.inputEdit.getText()
							.toString(), System.currentTimeMillis(), 1);
			clickListener.letterActivity.inputEdit.getText().clear();
			PrivateLetterDao dao = DatabaseManager.getDao(
					PrivateLetterDao.class, PrivateLetterDao.TYPE);
			// Saved locally only after the server has accepted the letter.
			dao.saveLetter(lmc);
			MessageSendCallback.saveContact(clickListener.letterActivity.targetId,
					clickListener.letterActivity.name, null);
			RefreshScheduler.notifyListeners();
			clickListener.letterActivity.finishActivity();
		} else {
			Toast.makeText(clickListener.letterActivity, "发送失败！",
					Toast.LENGTH_SHORT).show();
		}
	}

	final SendLetterClickListener clickListener;
}
