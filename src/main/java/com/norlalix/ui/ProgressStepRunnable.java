/*
 * Holds a DetailActivity and calls its refreshProgress on every run, so a single instance can be
 * posted again and again.
 */
package com.norlalix.ui;

/**
 * Wraps refreshProgress so it can be posted as a Runnable.
 */
class ProgressStepRunnable implements Runnable {
	final DetailActivity activity;

	ProgressStepRunnable(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshProgress();
	}

}
