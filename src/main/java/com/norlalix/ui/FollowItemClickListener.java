package com.norlalix.ui;

import android.view.View;
import android.widget.AdapterView;

import com.norlalix.model.FollowItem;

/**
 * 列表item点击事件
 */
class FollowItemClickListener implements AdapterView.OnItemClickListener {
	final FollowListActivity activity;

	FollowItemClickListener(FollowListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// stateCode 1 opens the tapped user's zone and 0 opens a private letter. Other values
		// ignore the click. position indexes items directly.
		if (activity.stateCode == 1) {
			ActivityRouter.openUserZone(activity,
					((FollowItem) activity.items.get(position)).getUserId(), 2);
		} else if (activity.stateCode == 0) {
			ActivityRouter.openPrivateLetter(activity,
					((FollowItem) activity.items.get(position)).getUserId(),
					((FollowItem) activity.items.get(position)).getName());
		}
	}
}
