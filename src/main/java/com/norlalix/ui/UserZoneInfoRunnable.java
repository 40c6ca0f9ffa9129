/*
 * Binds whatever userZoneInfo the activity holds at run time, on the UI thread where
 * UserZoneInfoListener posts it.
 */
package com.norlalix.ui;

class UserZoneInfoRunnable implements Runnable {

	final UserZoneInfoListener listener;

	UserZoneInfoRunnable(UserZoneInfoListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {

		this.listener.activity.bindUserZoneInfo(this.listener.activity.userZoneInfo);
	}

}
