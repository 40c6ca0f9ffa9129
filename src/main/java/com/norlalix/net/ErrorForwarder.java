/*
 * Adapts Volley's error listener to ResponseCallback and reports every failure with result code -1
 * and a null result.
 */
package com.norlalix.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Forwards request errors to the response callback.
 */
class ErrorForwarder implements Response.ErrorListener {

	private final ResponseCallback callback;
	/**
	 * Holds the request type that JsonRequest passes in, so the callback can tell which call
	 * failed.
	 */
	private final int requestId;

	ErrorForwarder(ResponseCallback callback, int requestId) {
		this.callback = callback;
		this.requestId = requestId;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		callback.onResponse(requestId, -1, error.getMessage(), null);
	}

}
