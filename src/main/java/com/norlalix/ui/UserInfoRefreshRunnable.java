/*
 * Runs on the UI thread after a first profile save. It dispatches MODIFY_USERINFO with the fetched
 * zone info, then opens the user zone for the activity's userId with the argument 3.
 */
package com.norlalix.ui;

import com.norlalix.enums.ActionType;
import com.norlalix.model.MyZoneInfo;

class UserInfoRefreshRunnable implements Runnable {

	UserInfoRefreshRunnable(UserInfoFetchListener listener, MyZoneInfo info) {
		this.listener = listener;
		this.info = info;
	}

	final UserInfoFetchListener listener;

	private final MyZoneInfo info;

	@Override
	public void run() {
		Update_UserInfo.dispatchEvent(ActionType.MODIFY_USERINFO, this.info);
		ActivityRouter.openUserZone(listener.listener.activity, listener.listener.activity.userId,
				3);
	}

}
