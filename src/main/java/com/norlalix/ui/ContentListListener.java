package com.norlalix.ui;

import com.norlalix.model.ContentItem;
import com.norlalix.net.ResultCallback;

import java.util.List;

/**
 * Replaces contentItems with the loaded list. A failure or a null list leaves the old items shown.
 */
class ContentListListener implements ResultCallback {

	ContentListListener(UserZoneActivity userZoneActivity) {
		activity = userZoneActivity;
	}

	final UserZoneActivity activity;

	@Override
	public void onResult(boolean success, int errorcode, Object result) {

		if (!success) {
			System.out.println("获取内容失败");
		} else {
			List<ContentItem> items = (List<ContentItem>) result;
			if (items != null) {
				activity.contentItems = items;
				activity.adapter.setItems(items);
			}
		}
	}

}
