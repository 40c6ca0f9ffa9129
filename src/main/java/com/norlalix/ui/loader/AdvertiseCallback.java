/*
 * Stores the advertisement list for HomeDataLoader under AdvertiseData. Each successful list is
 * cached as JSON in preferences, and that cache is read back when the request fails; either way
 * one finished load is counted.
 */
package com.norlalix.ui.loader;

import com.alibaba.fastjson.JSON;
import com.norlalix.enums.ListDataKey;
import com.norlalix.model.Advertise;
import com.norlalix.net.ResultCallback;
import com.norlalix.util.PreferencesHelper;

import java.util.List;

class AdvertiseCallback implements ResultCallback {
	final HomeDataLoader owner;

	AdvertiseCallback(HomeDataLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(boolean succeed, int resultCode, Object data) {
		List<Advertise> adList = null;
		PreferencesHelper cache = new PreferencesHelper(owner.context,
				"adver");
		if (succeed) {
			adList = (List<Advertise>) data;
			cache.putString("adverData", JSON.toJSONString(adList));
		} else {
			// A cache that fails to parse leaves the list null, which is still stored.
			try {
				adList = JSON.parseArray(
						cache.getString("adverData"), Advertise.class);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		owner.dataByKey.put(ListDataKey.AdvertiseData, adList);
		owner.onLoadFinished();
	}

}
