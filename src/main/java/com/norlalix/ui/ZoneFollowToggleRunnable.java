/*
 * Works on the UserZoneActivity reached through FollowResultListener.activity. The mark in
 * userZoneInfo, followButton, fansCount and fansText all change together, and then two static
 * events announce the change.
 */
package com.norlalix.ui;

import com.norlalix.R;
import com.norlalix.enums.ActionType;
import com.norlalix.model.FollowMark;

/**
 * Flips the follow mark, the button image and the fan count, then notifies listeners.
 */
class ZoneFollowToggleRunnable implements Runnable {

	ZoneFollowToggleRunnable(FollowResultListener listener) {
		this.listener = listener;
	}

	final FollowResultListener listener;

	@Override
	public void run() {
		// Runs only after a successful request, so the local count moves by one either way without
		// a refetch.
		if (listener.activity.userZoneInfo.getFollowMark() == FollowMark.NO) {
			listener.activity.userZoneInfo
					.setAttentionMark(FollowMark.YES.value);
			listener.activity.followButton
					.setImageResource(R.drawable.btn_fav_selected);
			// The count goes up before the label is rebuilt, so a count of 9 is shown as 10
			// followed by the fan label.
			listener.activity.fansCount++;
			listener.activity.fansText.setText(listener.activity.fansCount
					+ "粉丝");
		} else {
			listener.activity.userZoneInfo.setAttentionMark(FollowMark.NO.value);
			listener.activity.followButton
					.setImageResource(R.drawable.btn_myinfo_focus);
			// Any mark other than NO, not only YES, takes this branch and lowers the count by one.
			listener.activity.fansCount--;
			listener.activity.fansText.setText(listener.activity.fansCount
					+ "粉丝");
		}
		// The first event carries the updated userZoneInfo; the second carries no data.
		UserZoneActivity.dispatchEvent(ActionType.ISFOLLOW_USERZONE,
				listener.activity.userZoneInfo);
		UserZoneActivity.dispatchEvent(ActionType.UPDATA_FOLLOWLIST, null);
	}

}
