/*
 * ResponseCallback adapter used by RankApi and RankingLoader. It turns the raw reply string into a
 * typed list and forwards it to a ResultCallback.
 */
package com.norlalix.slidemenu;

import com.alibaba.fastjson.JSON;
import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

import java.util.List;

/**
 * Parses a ranking reply: the array under key becomes a List of type, passed with true. A
 * non-zero errorCode or null response passes false and null.
 */
class RankListCallback<T> implements ResponseCallback {

	private final String key;
	private final Class<T> type;
	private final ResultCallback listener;

	RankListCallback(String key, Class<T> type, ResultCallback listener) {
		this.key = key;
		this.type = type;
		this.listener = listener;
	}

	@Override
	public void onResponse(int requestCode, int errorCode, String message, String response) {
		if (errorCode == 0 && response != null) {
			// If key is absent, getString gives null and parseArray returns null, so the listener
			// gets true with a null list.
			List<T> items = JSON.parseArray(JSON.parseObject(response).getString(key), type);
			listener.onResult(true, errorCode, items);
		} else {
			listener.onResult(false, errorCode, null);
		}
	}
}
