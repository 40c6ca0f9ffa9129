/*
 * Reached through WelcomeDataCallback, whose activity, username, password and preloaded lists it
 * reads; userId comes in through the constructor. The sex check needs data to be a Userinfo on
 * success, and a failed request falls back to the main screen with the same preloaded data.
 */
package com.norlalix.ui;

import com.norlalix.model.Userinfo;
import com.norlalix.net.ResultCallback;

/**
 * Last start-up step when credentials are stored. It picks the profile-update screen or the main
 * screen, then finishes the welcome activity in every case.
 */
class WelcomeUserInfoCallback implements ResultCallback {
	final WelcomeDataCallback dataLoader;

	WelcomeUserInfoCallback(WelcomeDataCallback dataLoader, long userId) {
		this.dataLoader = dataLoader;
		this.userId = userId;
	}

	@Override
	public void onResult(boolean success, int code, Object data) {
		if (success) {
			// A sex value of 2 routes to the profile-update screen instead of the main screen.
			if (((Userinfo) data).getSex() == 2) {
				// The update screen opens with the stored credentials and the userId given at
				// construction.
				ActivityRouter.openUpdateUserInfo(dataLoader.activity, userId,
						dataLoader.activity.username,
						dataLoader.activity.password, "填写资料", 0);
			} else {
				// Any other sex value, 0 or 1 included, comes here with the data
				// WelcomeDataCallback preloaded.
				ActivityRouter.openMainWithData(dataLoader.activity,
						dataLoader.squareList, dataLoader.followTime,
						dataLoader.followList, dataLoader.followTimeValue,
						dataLoader.topicList, dataLoader.participantMap,
						dataLoader.advertiseList, dataLoader.topSquareList);
			}
		} else
			ActivityRouter.openMainWithData(dataLoader.activity,
					dataLoader.squareList, dataLoader.followTime,
					dataLoader.followList, dataLoader.followTimeValue,
					dataLoader.topicList, dataLoader.participantMap,
					dataLoader.advertiseList, dataLoader.topSquareList);
		dataLoader.activity.finishActivity();
	}

	private final long userId;
}
