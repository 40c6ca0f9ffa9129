/*
 * On each timer run, requests letters and then system messages through RefreshScheduler.
 */
package com.norlalix.ui.loader;

import java.util.TimerTask;

class RefreshTask extends TimerTask {
	final RefreshScheduler owner;

	RefreshTask(RefreshScheduler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.refreshUserData();
		owner.refreshSquare();
	}
}
