/*
 * Receives a user's zone info. Failure shows a toast. Success stores the result and its fans count
 * on the activity, then binds it on the UI thread.
 */
package com.norlalix.ui;

import android.widget.Toast;

import com.norlalix.model.UserZoneInfo;
import com.norlalix.net.ResultCallback;

class UserZoneInfoListener implements ResultCallback {

	UserZoneInfoListener(UserZoneActivity userZoneActivity) {
		activity = userZoneActivity;
	}

	final UserZoneActivity activity;

	@Override
	public void onResult(boolean success, int errorcode, Object result) {

		if (!success) {
			Toast.makeText(activity, "获取用户信息失败", Toast.LENGTH_SHORT).show();
		} else {
			activity.userZoneInfo = (UserZoneInfo) result;

			// A null result is still stored and bound; only the fans count update is skipped.
			if (activity.userZoneInfo != null) {
				activity.fansCount = activity.userZoneInfo.getFansCount();
			}
			activity.runOnUiThread(new UserZoneInfoRunnable(this));
		}
	}

}
