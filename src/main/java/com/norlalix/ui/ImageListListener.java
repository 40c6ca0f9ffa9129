/*
 * Result handler that sets a user zone's imageItems and hands that same list object to the
 * adapter.
 */
package com.norlalix.ui;

import com.norlalix.model.ContentItem;
import com.norlalix.net.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces imageItems. A failure or a null list gives an empty list, so the adapter never gets
 * null.
 */
class ImageListListener implements ResultCallback {

	ImageListListener(UserZoneActivity userZoneActivity) {
		activity = userZoneActivity;
	}

	final UserZoneActivity activity;

	@Override
	public void onResult(boolean success, int errorcode, Object result) {

		if (!success) {
			System.out.println("获取内容失败");
			activity.imageItems = new ArrayList<ContentItem>();
		} else {
			List<ContentItem> items = (List<ContentItem>) result;
			if (items != null) {
				// The result list is stored as is, so later appends to imageItems change this same
				// object.
				activity.imageItems = items;
			} else {
				activity.imageItems = new ArrayList<ContentItem>();
			}
		}
		// setItems runs on every path, including failure, which passes a new empty list.
		activity.adapter.setItems(activity.imageItems);
	}

}
