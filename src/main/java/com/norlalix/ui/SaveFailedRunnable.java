/*
 * Shows the save-failure toast for a failed image download after it is posted to the UI thread,
 * using the application context.
 */
package com.norlalix.ui;

import android.widget.Toast;

class SaveFailedRunnable implements Runnable {

	SaveFailedRunnable(SaveImageDownloadListener listener) {
		this.listener = listener;
	}

	final SaveImageDownloadListener listener;

	@Override
	public void run() {
		Toast.makeText(
				listener.listener.activity.getApplicationContext(), "保存失败",
				Toast.LENGTH_SHORT).show();
	}

}
