package com.norlalix.ui;

/**
 * Wraps refreshProgress so it can be posted as a Runnable.
 */
class RefreshDetailRunnable implements Runnable {
	final DetailActivity activity;

	RefreshDetailRunnable(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshProgress();
	}

}
