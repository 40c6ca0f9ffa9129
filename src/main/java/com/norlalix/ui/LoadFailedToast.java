/*
 * Runnable that WelcomeDataCallback runs on the UI thread to show a long failed-load toast on the
 * welcome activity.
 */
package com.norlalix.ui;

import android.widget.Toast;

class LoadFailedToast implements Runnable {
	final WelcomeDataCallback callback;

	LoadFailedToast(WelcomeDataCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		Toast.makeText(this.callback.activity, "数据加载失败", Toast.LENGTH_LONG)
				.show();
	}

}
