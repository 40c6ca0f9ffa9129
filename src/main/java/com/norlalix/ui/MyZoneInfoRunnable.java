/*
 * Binds the zone info that MyZoneInfoListener stored on the activity, reading it when the runnable
 * runs.
 */
package com.norlalix.ui;

class MyZoneInfoRunnable implements Runnable {

	MyZoneInfoRunnable(MyZoneInfoListener listener) {
		this.listener = listener;
	}

	final MyZoneInfoListener listener;

	@Override
	public void run() {
		listener.activity.bindMyZoneInfo(listener.activity.myZoneInfo);
	}

}
