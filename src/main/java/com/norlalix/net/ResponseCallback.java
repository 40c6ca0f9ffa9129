/*
 * Raw callback for a finished request; callers here treat result code 0 with a non-null result as
 * success.
 */
package com.norlalix.net;

public interface ResponseCallback {
	public void onResponse(int requestType, int resultCode, String errorMsg, String result);
}
