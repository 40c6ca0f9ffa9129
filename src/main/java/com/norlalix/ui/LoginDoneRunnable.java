/*
 * Runs on the UI thread after sign-in data arrives. It hides the waiting dialog and, on failure,
 * shows an empty prompt.
 */
package com.norlalix.ui;

class LoginDoneRunnable implements Runnable {
	final LoginDataCallback callback;
	private final boolean result;

	LoginDoneRunnable(LoginDataCallback callback, boolean result) {
		this.callback = callback;
		this.result = result;
	}

	@Override
	public void run() {
		// 更新UI，隐藏等待框
		callback.activity.hideWaitingDialog();
		if (!result) {
			callback.activity.showPrompt("");
		}
	}
}
