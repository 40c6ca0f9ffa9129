/*
 * Runnable that shows a short no-network toast on the welcome activity, only for a failed result
 * carrying one specific error code, and otherwise does nothing.
 */
package com.norlalix.ui;

import android.widget.Toast;

class NetworkToastRunnable implements Runnable {
	final WelcomeActivity activity;

	NetworkToastRunnable(WelcomeActivity activity, boolean success, int code) {
		this.activity = activity;
		this.success = success;
		this.code = code;
	}

	@Override
	public void run() {
		// Skipped while the activity is finishing, so no toast appears for a closing screen.
		if(!activity.isFinishing()){
			// the no-network hint is shown only for this error code
			if(!success && code == 524289){
				Toast.makeText(activity, "当前网络不可用", Toast.LENGTH_SHORT).show();
			}
		}

	}

	private final boolean success;
	private final int code;
}
