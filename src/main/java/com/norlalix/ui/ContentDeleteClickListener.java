/*
 * Confirms a delete from a dialog button by asking the activity's contentLoader to delete the held
 * item by id. The result handler gets the same item so it can drop it from the shown list.
 */
package com.norlalix.ui;

import android.content.DialogInterface;

import com.norlalix.model.ContentItem;

class ContentDeleteClickListener implements DialogInterface.OnClickListener {

	ContentDeleteClickListener(UserZoneActivity userZoneActivity, ContentItem contentItem) {
		activity = userZoneActivity;
		this.item = contentItem;
	}

	final UserZoneActivity activity;

	private final ContentItem item;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.contentLoader.deleteContent(this.item.getContentId(),
				new ContentDeleteResultListener(this, this.item));
	}

}
