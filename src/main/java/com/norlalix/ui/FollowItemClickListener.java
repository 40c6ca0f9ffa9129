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
		// ignore the click. The item comes from the list's adapter, which shows the filtered items.
		if (activity.stateCode == 1) {
			ActivityRouter.openUserZone(activity,
					((FollowItem) parent.getItemAtPosition(position)).getUserId(), 2);
		} else if (activity.stateCode == 0) {
			ActivityRouter.openPrivateLetter(activity,
					((FollowItem) parent.getItemAtPosition(position)).getUserId(),
					((FollowItem) parent.getItemAtPosition(position)).getName());
		}
	}
}
