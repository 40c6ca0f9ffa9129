/*
 * Turns the raw response for the user's own zone into a ResultCallback call. Failures pass their
 * code with a null object, and success parses the "user" field as MyZoneInfo.
 */
package com.norlalix.zone;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlalix.model.MyZoneInfo;
import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

class MyZoneCallback implements ResponseCallback {

	final UserZoneApi api;

	private final ResultCallback listener;

	MyZoneCallback(UserZoneApi api, ResultCallback listener) {
		this.api = api;
		this.listener = listener;
	}

	@Override
	public void onResponse(int requestType, int resultCode, String errorMsg,
			String result) {
		// This check also covers network-off and Volley errors; for example, a Volley error
		// arrives as -1 and becomes onResult(false, -1, null).
		if(resultCode !=0 || result == null){
			System.out.println("获取我的空间信息失败");
			if(listener != null){
				listener.onResult(false, resultCode, null);
			}
			return;
		}else if(resultCode == -1000){
			//登录异常
			listener.onResult(true, resultCode, null);
			return;
		}else{
			//返回我的空间对象
			JSONObject jResult = JSON.parseObject(result);
			MyZoneInfo myZoneInfo = jResult.getObject("user", MyZoneInfo.class);
			if(listener != null){
				listener.onResult(true, resultCode, myZoneInfo);
			}
		}
		
	}

}
