/*
 * Once the video is prepared, flags it on the activity, starts playback, swaps the loading
 * indicators for the play overlay, shows the controls, starts progress updates and sizes the seek
 * bar to the video's duration.
 */
package com.norlalix.ui;

import android.media.MediaPlayer;
import android.view.View;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
	final DetailActivity activity;

	PlayerPreparedListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		activity.videoPrepared = true;
		activity.videoView.start();
		activity.loadingBar.setVisibility(View.GONE);
		if (activity.fullscreenMode && activity.videoPrepared)
			activity.coverImage.setVisibility(View.GONE);
		activity.coverImage.setVisibility(View.GONE);
		activity.playOverlayButton.setVisibility(View.VISIBLE);
		activity.progressRing.setVisibility(View.GONE);
		activity.showControls();
		activity.progressHandler.post(activity.progressUpdater);
		// The seek bar range is the duration in milliseconds, the same unit as the playback
		// positions written to it.
		activity.seekBar.setMax(activity.videoView.getDuration());
	}
}
