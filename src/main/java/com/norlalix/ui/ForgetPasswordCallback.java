/*
 * Reports the password reset with a toast. Success says the mail was sent and the new password is
 * activated from the mailbox; failure says the reset failed.
 */
package com.norlalix.ui;

import android.widget.Toast;

import com.norlalix.net.ResultCallback;

class ForgetPasswordCallback implements ResultCallback {
	final ForgetPassword activity;

	ForgetPasswordCallback(ForgetPassword activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean result, int code, Object data) {
		if (result) {
			Toast.makeText(activity, "邮件已发送,登录邮箱激活新密码！",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "重置失败", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
