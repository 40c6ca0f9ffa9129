package com.norlalix.net;

import com.a.a.u_2;
import com.a.a.z;

/**
 * Forwards request errors to the response callback.
 */
class ErrorForwarder implements u_2 {

	private final ResponseCallback callback;
	private final int requestId;

	ErrorForwarder(ResponseCallback callback, int requestId) {
		this.callback = callback;
		this.requestId = requestId;
	}

	@Override
	public void a(z error) {
		callback.onResponse(requestId, -1, error.getMessage(), null);
	}

}
