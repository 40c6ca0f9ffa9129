/*
 * Zone client on the "/user" path. Each method builds its params, tags the request with its own
 * type and hands the reply to a callback that parses it.
 */
package com.norlalix.zone;

import com.norlalix.net.BaseApi;
import com.norlalix.net.RequestParams;
import com.norlalix.net.RequestParamsMap;
import com.norlalix.net.ResultCallback;

public class UserZoneApi extends BaseApi implements ZoneApi {

	public UserZoneApi() {
		super("/user");
	}
	
	@Override
	public void getTargetZone(long targetUserId, ResultCallback resultCallback){
		RequestParams params = new RequestParamsMap();
		// Uses the static id set by setLoginUserId, which is still 0 before login.
		params.putLong("userId", loginUserId);
		params.putLong("targetUserId", targetUserId);
		request(1001, params, new ZoneInfoCallback(this, resultCallback));
	}

	@Override
	public void getMyZone(ResultCallback resultCallback){
		RequestParams params = new RequestParamsMap();
		params.putLong("userId", loginUserId);
		request(1002, params, new MyZoneCallback(this, resultCallback));
	}	
	
}
