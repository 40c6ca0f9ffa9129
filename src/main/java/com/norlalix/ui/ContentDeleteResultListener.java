/*
 * Handles the delete response. On success it removes the item from the list of the current tab,
 * hands that list back to the adapter, refreshes it and shows a success toast. On failure it only
 * shows a failure toast. The list of the other tab is not touched.
 */
package com.norlalix.ui;

import android.widget.Toast;

import com.norlalix.model.ContentItem;
import com.norlalix.net.ResultCallback;

class ContentDeleteResultListener implements ResultCallback {

	ContentDeleteResultListener(ContentDeleteClickListener clickListener,
			ContentItem contentItem) {
		listener = clickListener;
		this.item = contentItem;
	}

	final ContentDeleteClickListener listener;

	private final ContentItem item;

	@Override
	public void onResult(boolean success, int errorcode, Object result) {
		if (success) {
			// isVideoTab selects videoItems, otherwise imageItems. Removal uses equals, so an
			// item not in the list leaves it unchanged.
			if (listener.activity.isVideoTab) {
				// A null list skips the removal and refresh, but the success toast below still
				// shows.
				if (listener.activity.videoItems != null) {
					listener.activity.videoItems.remove(this.item);
					// The list is passed again before notifyDataSetChanged so the adapter draws
					// the list just changed.
					listener.activity.adapter
							.setItems(listener.activity.videoItems);
					listener.activity.adapter.notifyDataSetChanged();
				}
			} else {
				if (listener.activity.imageItems != null) {
					listener.activity.imageItems.remove(this.item);
					listener.activity.adapter
							.setItems(listener.activity.imageItems);
					listener.activity.adapter.notifyDataSetChanged();
				}
			}

			Toast.makeText(listener.activity, "删除成功!", Toast.LENGTH_LONG)
					.show();
		} else {
			Toast.makeText(listener.activity, "删除失败!", Toast.LENGTH_LONG).show();
		}
	}
}
