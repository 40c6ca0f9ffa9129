/*
 * Handles the follow or unfollow response. The follow button is re-enabled either way. Failure
 * shows a toast worded by the current attention mark. Success posts a runnable to the button that
 * toggles the follow state.
 */
package com.norlalix.ui;

import android.widget.Toast;

import com.norlalix.model.FollowMark;
import com.norlalix.net.ResultCallback;

class FollowResultListener implements ResultCallback {

	FollowResultListener(UserZoneActivity userZoneActivity) {
		activity = userZoneActivity;
	}

	final UserZoneActivity activity;

	@Override
	public void onResult(boolean success, int errorcode, Object result) {
		activity.followButton.setEnabled(true);
		if (!success) {
			Toast.makeText(
					activity,
					activity.userZoneInfo.getAttentionMark() == FollowMark.NO.value ? "关注失败"
							: "取消关注失败", Toast.LENGTH_SHORT).show();
		} else {
			activity.followButton.post(new ZoneFollowToggleRunnable(this));
		}
	}

}
