package com.norlalix.ui;

import com.base.util.Md5Util;
import com.norlalix.model.Userinfo;
import com.norlalix.net.ResultCallback;

class LoginUserInfoCallback implements ResultCallback {
	final LoginDataCallback callback;
	private final long userId;

	LoginUserInfoCallback(LoginDataCallback callback, long userId) {
		this.callback = callback;
		this.userId = userId;
	}

	@Override
	public void onResult(boolean result, int code, Object data) {
		if (result) {
			Userinfo userInfo = (Userinfo) data;
			// Sex 2 opens profile setup with the email and the password's MD5. Login closes on any
			// success and stays open on failure.
			if (userInfo.getSex() == 2) {
				ActivityRouter.openUpdateUserInfo(callback.activity,
						userId, callback.activity.email,
						Md5Util.md5(callback.activity.password), "填写资料", 0);
			}
			callback.activity.finishActivity();
		}
	}
}
