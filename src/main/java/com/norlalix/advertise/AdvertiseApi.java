/*
 * Requests pages of advertisements from the /advertisement path under request code 12001, 15 per
 * page starting at maxId. The parsed list is delivered through an AdvertiseCallback.
 */
package com.norlalix.advertise;

import com.norlalix.net.BaseApi;
import com.norlalix.net.RequestParams;
import com.norlalix.net.RequestParamsMap;
import com.norlalix.net.ResultCallback;

public class AdvertiseApi extends BaseApi {

	public AdvertiseApi() {
		super("/advertisement");
	}

	public void fetchAdvertisements(long maxId, ResultCallback callback) {
		RequestParams params = new RequestParamsMap();
		params.putLong("maxId", maxId);
		params.putInt("pageSize", 15);

		request(12001, params, new AdvertiseCallback(this, callback));
	}

}
