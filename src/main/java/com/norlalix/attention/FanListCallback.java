/*
 * Turns a fan-list reply into a List of MyFans for the listener. A non-zero code or a null body is
 * reported as failure with no data; otherwise the "userList" field of the JSON object is parsed
 * and passed on as success.
 */
package com.norlalix.attention;

import com.alibaba.fastjson.JSON;
import com.norlalix.model.MyFans;
import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

import java.util.List;

class FanListCallback implements ResponseCallback {
	
	final FanList owner;
	private final ResultCallback listener;

	FanListCallback(FanList owner, ResultCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onResponse(int requestId, int resultCode, String resultDesc,
			String result) {
		// A null listener is allowed here, and the failure is then dropped silently.
		if (0 != resultCode || null == result) {
			if (null != listener) {
				listener.onResult(false, resultCode, null);
			}
			return;
		}

		if (resultCode == -1000) {
			listener.onResult(true, resultCode, null);
			return;
		}

		List<MyFans> fans = JSON.parseArray(JSON.parseObject(result).getString("userList"), MyFans.class);
		if (null != listener) {
			listener.onResult(true, resultCode, fans);
		}
	}
}
