/*
 * Turns the server reply for an activity's browse count into a listener result. When errorCode is
 * 0 and a body is present, it reads browseCount from the JSON object and reports true with that
 * number; otherwise it reports false with the error code and the server message.
 */
package com.norlalix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

class BrowseCountCallback implements ResponseCallback {

	final ActivityApi api;
	private final ResultCallback listener;

	BrowseCountCallback(ActivityApi api, ResultCallback listener) {
		this.api = api;
		this.listener = listener;
	}

	@Override
	public void onResponse(int requestCode, int errorCode, String message,
			String response) {
		if (errorCode == 0 && response != null) {
			if (errorCode == -1000) {
				listener.onResult(true, errorCode, null);
				return;
			}
			JSONObject json = JSON.parseObject(response);
			// getIntValue yields 0 when browseCount is absent, so a reply without the field
			// reports a count of 0.
			int count = json.getIntValue("browseCount");
			if (listener != null) {
				listener.onResult(true, errorCode, count);
			}
		} else {
			if (listener != null) {
				listener.onResult(false, errorCode, message);
			}
		}
	}

}
