/*
 * Reports the outcome of a visit request to the listener without any data. Codes 0 and -8006 count
 * as success, and any other code counts as failure.
 */
package com.norlalix.user3;

import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

class UserVisitCallback implements ResponseCallback {
	final UserVisit owner;
	private final ResultCallback listener;

	UserVisitCallback(UserVisit owner, ResultCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onResponse(int requestId, int resultCode, String resultDesc,
			String result) {
		// -8006 also gets success true. The code itself is passed on, so the listener can tell it
		// apart from 0; the body is never read.
		if (0 != resultCode && -8006 != resultCode) {
			if (null != listener) {
				listener.onResult(false, resultCode, null);
			}
			return;
		}

		if (resultCode == -1000) {
			listener.onResult(true, resultCode, null);
			return;
		}
		
		if (null != listener) {
			listener.onResult(true, resultCode, null);
		}
	}
}
