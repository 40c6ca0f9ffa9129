/*
 * Higher-level callback that carries a success flag, the result code and a parsed object.
 */
package com.norlalix.net;

public interface ResultCallback {
	public void onResult(boolean succ, int errorCode, Object resultObject);
}
