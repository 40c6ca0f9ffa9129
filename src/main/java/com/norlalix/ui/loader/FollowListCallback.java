/*
 * Stores the followed-content list for HomeDataLoader, or null on failure, with the time of this
 * response, then counts one finished load.
 */
package com.norlalix.ui.loader;

import com.norlalix.enums.ListDataKey;
import com.norlalix.net.ResultCallback;

import java.util.List;

class FollowListCallback implements ResultCallback {
	final HomeDataLoader owner;

	FollowListCallback(HomeDataLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(boolean succeed, int resultCode, Object data) {
		List followData = null;

		if (succeed) {
			followData = (List) data;
		} else {
			System.out.println("刷新失败");
		}
		owner.dataByKey.put(ListDataKey.FollowData, followData);
		// FollowTime is recorded on failure too.
		owner.dataByKey.put(ListDataKey.FollowTime, System.currentTimeMillis());
		owner.onLoadFinished();
	}
}
