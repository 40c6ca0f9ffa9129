package com.norlalix.content2;

import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

/**
 * Logs a message for any nonzero code and passes the code to the callback with null data. Code 0
 * is success; -1000 is also reported as success, as in the other content callbacks.
 */
class DeleteCallback implements ResponseCallback {
	final ContentApi api;
	private final ResultCallback callback;

	DeleteCallback(ContentApi api, ResultCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onResponse(int requestCode, int resultCode, String resultMsg,
			String resultData) {
		if (resultCode != 0) {
			System.out.println("删除动态失败");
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
