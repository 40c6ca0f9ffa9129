/*
 * Appends the next page of a user zone's content to the video or image list chosen at
 * construction, then refreshes the shared adapter.
 */
package com.norlalix.ui;

import com.norlalix.model.ContentItem;
import com.norlalix.net.ResultCallback;

import java.util.List;

/**
 * Load-more result. The list view's loading state ends even on failure.
 */
class ContentPageListener implements ResultCallback {

	/**
	 * isVideo is fixed per listener, so each request needs a listener built for its own list.
	 */
	ContentPageListener(UserZoneActivity userZoneActivity, boolean isVideo) {
		activity = userZoneActivity;
		this.isVideo = isVideo;
	}

	final UserZoneActivity activity;

	private final boolean isVideo;

	@Override
	public void onResult(boolean success, int errorcode, Object result) {
		activity.listView.completeLoadMore();
		if (!success) {
			System.out.println("获取内容失败");
		} else {
			List<ContentItem> items = (List<ContentItem>) result;
			// A successful reply with a null page adds nothing and skips the refresh.
			if (items != null) {
				// A video page goes to videoItems and an image page to imageItems; the target list
				// must already exist.
				if (this.isVideo)
					activity.videoItems.addAll(items);
				else
					activity.imageItems.addAll(items);
				activity.adapter.notifyDataSetChanged();
			}
		}
	}

}
