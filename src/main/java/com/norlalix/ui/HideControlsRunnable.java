/*
 * Runnable that checks the activity's videoView when it runs and hides controlBar with GONE, which
 * also frees the bar's space.
 */
package com.norlalix.ui;

import android.view.View;

/**
 * Hides the control bar only while the video is still playing, so a paused video keeps its
 * controls.
 */
class HideControlsRunnable implements Runnable {
	final DetailActivity activity;

	HideControlsRunnable(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.videoView.isPlaying())
			activity.controlBar.setVisibility(View.GONE);
	}

}
