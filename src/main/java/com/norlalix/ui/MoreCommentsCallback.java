/*
 * Result callback of a comments request for DetailActivity, which updates its commentList view,
 * commentItems list and commentAdapter in that order.
 */
package com.norlalix.ui;

import java.util.List;

import com.norlalix.model.CommentItem;
import com.norlalix.net.ResultCallback;

/**
 * Appends a page of comments. The refresh state ends whatever the outcome, and a failure leaves
 * the list unchanged.
 */
class MoreCommentsCallback implements ResultCallback {
	final DetailActivity activity;

	MoreCommentsCallback(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean succeed, int code, Object data) {
		activity.commentList.stopLoadMore();
		if (succeed) {
			// The cast is unchecked, so on success data must be a non-null List of CommentItem, or
			// addAll fails.
			List<CommentItem> items = (List<CommentItem>) data;
			activity.commentItems.addAll(items);
			activity.commentAdapter.notifyDataSetChanged();
		}
	}
}
