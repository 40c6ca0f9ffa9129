/*
 * Handles another user's zone the same way MyZoneCallback handles the own zone. Any non-zero code
 * or null result gives onResult(false, code, null); otherwise "user" is parsed as UserZoneInfo.
 */
package com.norlalix.zone;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlalix.model.UserZoneInfo;
import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

class ZoneInfoCallback implements ResponseCallback {

	final UserZoneApi api;

	private final ResultCallback listener;

	ZoneInfoCallback(UserZoneApi api, ResultCallback listener) {
		this.api = api;
		this.listener = listener;
	}

	@Override
	public void onResponse(int requestType, int resultCode, String errorMsg,
			String result) {
		if(resultCode !=0 || result == null){
			System.out.println("获取个人空间信息失败");
			// A null listener means the outcome is dropped.
			if(listener != null){
				listener.onResult(false, resultCode, null);
			}
			return;
		}else if(resultCode == -1000){
			//登录异常
			listener.onResult(true, resultCode, null);
			return;
		}else{
			//返回个人空间对象
			JSONObject jResult = JSON.parseObject(result);
			// For example, code 0 with {"user":{...}} becomes a UserZoneInfo passed with succ true
			// and code 0.
			UserZoneInfo userZoneInfo = jResult.getObject("user", UserZoneInfo.class);
			if(listener != null){
				listener.onResult(true, resultCode, userZoneInfo);
			}
		}
		
	}

}
