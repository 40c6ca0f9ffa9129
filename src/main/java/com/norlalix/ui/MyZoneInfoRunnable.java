package com.norlalix.ui;

/**
 * Binds whatever myZoneInfo holds at the moment it runs.
 */
class MyZoneInfoRunnable implements Runnable {

	MyZoneInfoRunnable(MyZoneInfoListener dd1) {
		listener = dd1;
	}

	final MyZoneInfoListener listener;

	@Override
	public void run() {
		listener.activity.bindMyZoneInfo(listener.activity.myZoneInfo);
	}

}
