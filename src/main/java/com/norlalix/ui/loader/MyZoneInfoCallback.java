package com.norlalix.ui.loader;

import com.norlalix.model.MyZoneInfo;
import com.norlalix.net.ResultCallback;

class MyZoneInfoCallback implements ResultCallback {
	final HomeDataLoader owner;

	MyZoneInfoCallback(HomeDataLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(boolean succeed, int resultCode, Object data) {
		// -1 on failure makes loadFollowData skip the follow request and finish that slot at
		// once.
		long userId = -1;
		if (succeed) {// 刷新成功
			HomeDataLoader.myZoneInfo = (MyZoneInfo) data;
			userId = HomeDataLoader.myZoneInfo.getUserId();
		}
		owner.loadFollowData(userId);
	}

}
