/*
 * Receives the current user's zone info. On failure it shows a toast. On success it stores the
 * result on the activity and binds it through a runnable run on the UI thread.
 */
package com.norlalix.ui;

import android.widget.Toast;

import com.norlalix.model.MyZoneInfo;
import com.norlalix.net.ResultCallback;

class MyZoneInfoListener implements ResultCallback {

	MyZoneInfoListener(UserZoneActivity userZoneActivity) {
		activity = userZoneActivity;
	}

	final UserZoneActivity activity;

	@Override
	public void onResult(boolean success, int errorcode, Object result) {

		if (!success) {
			Toast.makeText(activity, "获取用户信息失败", Toast.LENGTH_SHORT).show();
		} else {
			activity.myZoneInfo = (MyZoneInfo) result;
			activity.runOnUiThread(new MyZoneInfoRunnable(this));
		}
	}

}
