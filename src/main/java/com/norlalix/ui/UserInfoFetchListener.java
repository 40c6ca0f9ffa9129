/*
 * Handles the zone fetch made after a first profile save. Failure shows a toast. Success passes
 * the MyZoneInfo to a runnable on the UI thread that dispatches it and opens the user zone.
 */
package com.norlalix.ui;

import android.widget.Toast;

import com.norlalix.model.MyZoneInfo;
import com.norlalix.net.ResultCallback;

class UserInfoFetchListener implements ResultCallback {

	UserInfoFetchListener(UserInfoUpdateListener listener) {
		this.listener = listener;
	}

	final UserInfoUpdateListener listener;

	@Override
	public void onResult(boolean success, int errorcode, Object result) {

		if (!success) {
			Toast.makeText(listener.activity, "获取用户信息失败",
					Toast.LENGTH_SHORT).show();
		} else {
			final MyZoneInfo info = (MyZoneInfo) result;
			listener.activity.runOnUiThread(new UserInfoRefreshRunnable(this,
					info));
		}
	}

}
