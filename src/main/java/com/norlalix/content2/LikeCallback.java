/*
 * Reports the result of a like or unlike request; every path passes null as data.
 */
package com.norlalix.content2;

import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

class LikeCallback implements ResponseCallback {
	final ContentApi api;
	private final int mark;
	private final ResultCallback callback;

	LikeCallback(ContentApi api, int mark, ResultCallback callback) {
		this.api = api;
		this.mark = mark;
		this.callback = callback;
	}

	@Override
	public void onResponse(int requestCode, int resultCode, String resultMsg,
			String resultData) {
		// mark 0 means like and any other value means unlike, matching the values setLike sends;
		// mark only chooses the log text.
		if (resultCode != 0) {
			System.out.println(mark == 0 ? "赞失败" : "取消赞失败");
		}
		if (resultCode == -1000) {
			callback.onResult(true, resultCode, null);
		} else {
			if (callback != null) {
				callback.onResult(resultCode == 0, resultCode, null);
			}
		}
	}
}
