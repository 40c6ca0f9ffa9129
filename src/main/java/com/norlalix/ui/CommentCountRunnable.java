/*
 * Posted by CommentCallback to write the activity's current comment count, followed by a text
 * suffix, into the comment count view.
 */
package com.norlalix.ui;

class CommentCountRunnable implements Runnable {
	final CommentCallback callback;

	CommentCountRunnable(CommentCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
			callback.activity.commentCountText.setText(callback.activity.contentItem.getCommentCount()
					+ "个评论");
	}

}
