/*
 * Copies the video view's current position into the seek bar and the position/duration text, then
 * reposts progressUpdater one second later, so the updates repeat until those callbacks are
 * removed.
 */
package com.norlalix.ui;

class ProgressUpdateRunnable implements Runnable {
	final DetailActivity activity;

	ProgressUpdateRunnable(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
			activity.seekBar.setProgress(activity.videoView.getCurrentPosition());
			activity.durationText.setText(activity.timeFormat.format(activity.videoView.getCurrentPosition())
					+ "/" + activity.timeFormat.format(activity.videoView.getDuration()));
			activity.progressHandler.postDelayed(activity.progressUpdater, 1000);
	}
}
