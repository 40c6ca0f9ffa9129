/*
 * Turns the raw response of an advertisement list request into a List<Advertise> for the caller's
 * ResultCallback.
 */
package com.norlalix.advertise;

import com.alibaba.fastjson.JSON;
import com.norlalix.model.Advertise;
import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

import java.util.List;

class AdvertiseCallback implements ResponseCallback {
	final AdvertiseApi api;
	private final ResultCallback callback;

	AdvertiseCallback(AdvertiseApi api, ResultCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onResponse(int requestCode, int resultCode, String resultMsg,
			String resultData) {
		// Success needs code 0 and a non-null body; the body's advertisementList field is then
		// parsed as a JSON array of Advertise. Any other code, or a null body, logs a message and
		// reports failure with the code and null data.
		if (resultCode == 0 && resultData != null) {
			if (resultCode == -1000) {
				callback.onResult(true, resultCode, null);
			} else {
				com.alibaba.fastjson.JSONObject root = JSON.parseObject(resultData);
				String advertises = root
						.getString("advertisementList");
				List<Advertise> items = JSON.parseArray(advertises, Advertise.class);
				// A null caller callback is allowed; the parsed list is then dropped.
				if (callback != null) {
					callback.onResult(true, resultCode, items);
				}
			}
		} else {
			System.out.println("获取广告列表失败");
			if (callback != null) {
				callback.onResult(false, resultCode, null);
			}
		}
	}
}
