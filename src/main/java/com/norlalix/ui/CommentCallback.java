/*
 * Handles the server reply to posting a comment from DetailActivity. On success it builds a local
 * comment item from the current user's profile and the reply target stored on the activity, puts
 * it at the top of the comment list, adds one to the content's comment count, refreshes the
 * adapter, posts the new count to the count text and dispatches a COMMENT event with the content
 * id and new count. Both outcomes end in a short toast.
 */
package com.norlalix.ui;

import android.widget.Toast;

import com.norlalix.enums.ActionType;
import com.norlalix.model.CommentItem;
import com.norlalix.net.ResultCallback;

class CommentCallback implements ResultCallback {
	final DetailActivity activity;

	CommentCallback(DetailActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void onResult(boolean succeed, int code, Object data) {
		if (succeed) {
			CommentItem ci = new CommentItem();
			ci.setCommentId(0L);
			ci.setCommentUserId(BaseActivity.getMyUserId());
			ci.setContent(content);
			ci.setCreateTime(System.currentTimeMillis());
			ci.setTargetUserId(activity.replyUserId );
			ci.setTargetUserName(activity.replyUserName);
			ci.setUserHeadportrait(BaseActivity.getMyHeadportrait());
			ci.setUserName(BaseActivity.getMyName());
			activity.commentItems.add(0, ci);
			activity.contentItem.setCommentCount(activity.contentItem
					.getCommentCount() + 1);
			activity.commentAdapter.notifyDataSetChanged();
			activity.commentCountText.post(new CommentCountRunnable(this));
			DetailActivity.dispatchEvent(ActionType.COMMENT, new int[] { (int) activity.contentItem.getContentId(),
					activity.contentItem.getCommentCount() });
			Toast.makeText(activity, "评论成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "评论失败", Toast.LENGTH_SHORT).show();
		}
	}

	private final String content;
}
