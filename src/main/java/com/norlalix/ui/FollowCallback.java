/*
 * Handles the reply to a follow or unfollow request from DetailActivity. It re-enables the follow
 * button in every case; on failure it toasts a message chosen by the content's current follow
 * mark, and on success it posts a DetailFollowToggleRunnable to the button.
 */
package com.norlalix.ui;

import android.widget.Toast;

import com.norlalix.model.FollowMark;
import com.norlalix.net.ResultCallback;

class FollowCallback implements ResultCallback {
	FollowCallback(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean succeed, int code, Object data) {
		activity.followButton.setEnabled(true);
		if (!succeed) {
			String message = activity.contentItem.getAttentionMark() == FollowMark.NO.value ? "关注失败"
					: "取消关注失败";
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		} else
			activity.followButton.post(new DetailFollowToggleRunnable(this));
	}

	final DetailActivity activity;
}
