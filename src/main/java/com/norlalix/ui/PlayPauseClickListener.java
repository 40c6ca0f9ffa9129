/*
 * Toggles the detail video between playing and paused, swaps the toggle icon, starts or stops the
 * progressUpdater posts, and then shows the controls.
 */
package com.norlalix.ui;

import android.view.View;

import com.norlalix.R;

class PlayPauseClickListener implements View.OnClickListener {
	final DetailActivity activity;

	PlayPauseClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Taps are ignored while the progress ring is visible.
		if(activity.progressRing.getVisibility() == View.GONE){
			if (activity.videoView.isPlaying()) {
				activity.videoView.pause();
				activity.playToggleButton
						.setImageResource(R.drawable.ic_starspace_start);
				activity.progressHandler
						.removeCallbacks(activity.progressUpdater);
			} else {
				activity.videoView.start();
				activity.playToggleButton
						.setImageResource(R.drawable.ic_video_pause);
				activity.progressHandler.post(activity.progressUpdater);
			}
			activity.showControls();
		}
	}
	
}
