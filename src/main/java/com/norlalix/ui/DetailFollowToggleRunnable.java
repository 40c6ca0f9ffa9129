/*
 * Works only on the DetailActivity reached through the given FollowCallback: its contentItem, its
 * followButton and the static dispatchEvent.
 */
package com.norlalix.ui;

import com.norlalix.R;
import com.norlalix.enums.ActionType;
import com.norlalix.model.FollowMark;

/**
 * Flips the item's follow mark and icon, broadcasts the updated item, then asks for a follow-list
 * update with a null payload.
 */
class DetailFollowToggleRunnable implements Runnable {
	final FollowCallback callback;

	DetailFollowToggleRunnable(FollowCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
			// Any mark other than NO counts as followed and flips to NO.
			if (callback.activity.contentItem.getFollowMark() == FollowMark.NO) {
				callback.activity.contentItem.setAttentionMark(FollowMark.YES
						.value);
				callback.activity.followButton.setImageResource(R.drawable.ic_follow);
			} else {
				callback.activity.contentItem.setAttentionMark(FollowMark.NO
						.value);
				callback.activity.followButton.setImageResource(R.drawable.ic_follow_unselected);
			}
			// The detail event goes first and carries the already flipped item, so receivers see
			// the new mark.
			DetailActivity.dispatchEvent(ActionType.ISFOLLOW_DETAIL,
					callback.activity.contentItem);
			DetailActivity.dispatchEvent(ActionType.UPDATA_FOLLOWLIST, null);
	}

}
