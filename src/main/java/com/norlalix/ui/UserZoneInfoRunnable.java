package com.norlalix.ui;

/**
 * Binds the activity's current userZoneInfo, which may be null.
 */
class UserZoneInfoRunnable implements Runnable {

	final UserZoneInfoListener listener;

	UserZoneInfoRunnable(UserZoneInfoListener df1) {
		listener = df1;
	}

	@Override
	public void run() {

		this.listener.activity.bindUserZoneInfo(this.listener.activity.userZoneInfo);
	}

}
