package com.norlalix.ui;

import com.norlalix.model.ContentItem;
import com.norlalix.net.ResultCallback;

import java.util.List;

/**
 * Load-more result. The list view's loading state ends even on failure.
 */
class ContentAppendListener implements ResultCallback {

	ContentAppendListener(UserZoneActivity userZoneActivity, boolean b) {
		activity = userZoneActivity;
		this.append = b;
	}

	final UserZoneActivity activity;

	private final boolean append;

	@Override
	public void onResult(boolean success, int errorcode, Object result) {
		activity.listView.completeLoadMore();
		if (!success) {
			System.out.println("获取内容失败");
		} else {
			List<ContentItem> items = (List<ContentItem>) result;
			if (items != null) {
				// true adds to contentItems and false to imageItems; the target list must already
				// exist.
				if (this.append)
					activity.contentItems.addAll(items);
				else
					activity.imageItems.addAll(items);
				activity.adapter.notifyDataSetChanged();
			}
		}
	}

}
