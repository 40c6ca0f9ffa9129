package com.norlalix.user;

import com.alibaba.fastjson.JSON;
import com.norlalix.model.Userinfo;
import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

/**
 * Turns the 3001 reply into a Userinfo read from the "userInfo" key of the JSON results and passes
 * it to onResult.
 */
class GetUserInfoCallback implements ResponseCallback {
	
	private final ResultCallback callback;
	final UserApi userApi;
	
	GetUserInfoCallback(UserApi userApi, ResultCallback callback) {
		this.userApi = userApi;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(int requestId, int respCode, String summary, String results) {
		
		// Any nonzero code, or a zero code with no body, reports failure with a null result.
		if (respCode != 0 || results == null) {
			if (callback != null ) callback.onResult(false, respCode, null);
			return;
		}

		if (respCode == -1000) {
			callback.onResult(true, respCode, null);
			return;
		}
		
		
		// Results that do not parse as a JSON object throw here before callback is reached.
		Userinfo userinfo = JSON.parseObject(results).getObject("userInfo", Userinfo.class);

		if  (callback!=null)
			callback.onResult(true, respCode, userinfo);
	}
}
