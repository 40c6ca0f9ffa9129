/*
 * Result callback for UserZoneActivity's content request; on success it sets the activity's
 * videoItems field and its adapter's items to the same list.
 */
package com.norlalix.ui;

import com.norlalix.model.ContentItem;
import com.norlalix.net.ResultCallback;

import java.util.List;

/**
 * Replaces videoItems with the loaded list. A failure or a null list leaves the old items shown.
 */
class VideoListListener implements ResultCallback {

	VideoListListener(UserZoneActivity userZoneActivity) {
		activity = userZoneActivity;
	}

	final UserZoneActivity activity;

	@Override
	public void onResult(boolean success, int errorcode, Object result) {

		if (!success) {
			// A failure only logs to standard output, and errorcode is never read.
			System.out.println("获取内容失败");
		} else {
			List<ContentItem> items = (List<ContentItem>) result;
			if (items != null) {
				activity.videoItems = items;
				activity.adapter.setItems(items);
			}
		}
	}

}
