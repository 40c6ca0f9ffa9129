package com.norlalix.net;

public interface ResultCallback {
	public void onResult2(boolean succ, int errorCode, Object resultObject);
}
