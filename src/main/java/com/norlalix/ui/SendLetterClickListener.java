/*
 * On a tap, sends the letter screen's input text unless it is empty or contains a sensitive word,
 * and hands the reply to SendLetterCallback. Empty input gives a long toast, while a sensitive
 * word stops the send with no message from this code.
 */
package com.norlalix.ui;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.norlalix.letter.PrivateLetterApi;

class SendLetterClickListener implements View.OnClickListener {
	final WritePrivateLetter letterActivity;

	SendLetterClickListener(WritePrivateLetter letterActivity) {
		this.letterActivity = letterActivity;
	}

	@Override
	public void onClick(View v) {

		String sendVal = letterActivity.inputEdit.getText().toString();
		if (letterActivity.inputEdit.getText() != null
				&& sendVal.length() != 0) {
			if (!letterActivity.containsSensitiveWord(sendVal)) {
				// The dialog is created on the first send, kept on the activity and reused for
				// later sends; touching outside it does not dismiss it.
				if (letterActivity.progressDialog == null) {
					letterActivity.progressDialog = new ProgressDialog(
							letterActivity);
					letterActivity.progressDialog.setMessage("正在提交");
					letterActivity.progressDialog.setCanceledOnTouchOutside(false);
				}
				letterActivity.progressDialog.show();
				new PrivateLetterApi().sendLetter(
						letterActivity.inputEdit.getText().toString(),
						letterActivity.targetId, new SendLetterCallback(this));
			}
		} else {
			Toast.makeText(letterActivity, "发送内容不能为空", Toast.LENGTH_LONG)
					.show();
		}
	}
}
