/*
 * Sends request 14001 to the "/user" API with the loginUserId value and byUserId, and hands the
 * reply to UserVisitCallback for the caller's listener.
 */
package com.norlalix.user3;

import com.norlalix.net.BaseApi;
import com.norlalix.net.RequestParams;
import com.norlalix.net.RequestParamsMap;
import com.norlalix.net.ResultCallback;

public class UserVisit extends BaseApi {

	public UserVisit() {
		super("/user");
	}

	public void visitUser(long fromUserId, long byUserId, ResultCallback listener) {
		RequestParams params = new RequestParamsMap();
		params.putLong("userId", loginUserId);
		params.putLong("byUserId", byUserId);

		request(14001, params,
				new UserVisitCallback(this, listener));
	}

}
