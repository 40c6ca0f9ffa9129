/*
 * Reports the result of a publish request; no data is passed back.
 */
package com.norlalix.content2;

import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

class PublishCallback implements ResponseCallback {
	final ContentApi api;
	private final ResultCallback callback;

	PublishCallback(ContentApi api, ResultCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onResponse(int requestCode, int resultCode, String resultMsg,
			String resultData) {
		// Any nonzero code is logged. Code 0 and code -1000 are reported as success, and other
		// codes as failure.
		if (resultCode != 0) {
			System.out.println("发布内容失败");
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
