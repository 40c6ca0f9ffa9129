/*
 * UI-thread step that acts only on failure and only while the login screen is not finishing: it
 * hides the waiting dialog and shows a login-failed prompt.
 */
package com.norlalix.ui;

class LoginFailRunnable implements Runnable {
	final LoginActivity activity;
	private final boolean result;

	LoginFailRunnable(LoginActivity activity, boolean result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		// 更新UI，隐藏等待框
		if (activity.isFinishing() || result) {
			return;
		}
		activity.hideWaitingDialog();
		activity.showPrompt("登录失败");
	}
}
