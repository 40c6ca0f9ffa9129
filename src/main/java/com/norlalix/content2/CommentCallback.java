/*
 * Reports the outcome of a comment or reply request; every path passes null as data.
 */
package com.norlalix.content2;

import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

class CommentCallback implements ResponseCallback {
	final ContentApi api;
	private final long targetId;
	private final ResultCallback callback;

	CommentCallback(ContentApi api, long targetId, ResultCallback callback) {
		this.api = api;
		this.targetId = targetId;
		this.callback = callback;
	}

	@Override
	public void onResponse(int requestCode, int resultCode, String resultMsg,
			String resultData) {
		// The log text depends on whether targetId equals the logged-in user id, which is the case
		// for calls from commentContent, or is another user's id for a reply.
		if (resultCode != 0) {
			System.out
					.println(ContentApi.loginUserId == targetId ? "评论失败" : "回复评论失败");
		}
		if (resultCode == -1000) {
			callback.onResult(true, resultCode, null);
		} else {
			if (callback != null) {
				// Outside code -1000, success means exactly code 0.
				callback.onResult(resultCode == 0, resultCode, null);
			}
		}
	}
}
