/*
 * Asks the "/attention" API with request id 5003 for a page of 15 fans of the user in loginUserId,
 * and routes the reply through FanListCallback to the caller's listener.
 */
package com.norlalix.attention;

import com.norlalix.net.BaseApi;
import com.norlalix.net.RequestParams;
import com.norlalix.net.RequestParamsMap;
import com.norlalix.net.ResultCallback;

public class FanList extends BaseApi {

	public FanList() {
		super("/attention");
	}

	public void loadFans(long maxId, ResultCallback listener) {
		RequestParams params = new RequestParamsMap();
		params.putLong("userId", loginUserId);
		// maxId is sent as decimal text, so 42 becomes "42".
		params.putString("maxId", "" + maxId);
		params.putInt("pageSize", 15);

		request(5003, params,
				new FanListCallback(this, listener));
	}
}
