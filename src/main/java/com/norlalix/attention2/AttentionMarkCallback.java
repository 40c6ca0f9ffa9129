/*
 * Reports the result of a follow or unfollow request to the caller's ResultCallback with a null
 * payload: code 0 counts as success, and code -1000 is also reported as success.
 */
package com.norlalix.attention2;

import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

class AttentionMarkCallback implements ResponseCallback {
    final AttentionApi owner;
	private final ResultCallback callback;
	private final int mark;

    AttentionMarkCallback(AttentionApi owner, int mark, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
		this.mark = mark;
	}

	@Override
	public void onResponse(int requestId, int code, final String message,
			String data) {
		if (code == 0) {
			// The printed text depends on mark, where 0 means follow and any other value unfollow.
			System.out.println(mark == 0 ? "关注成功" : "取消关注成功");
		}
		if (code == -1000) {
			callback.onResult(true, code, null);
			return;
		}
		if (callback != null) {
			callback.onResult(code == 0, code, null);
		}

	}
}
