/*
 * At the end of playback, hides the cover image, shows the control bar and resets both the toggle
 * button and the overlay button to their play icons.
 */
package com.norlalix.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.norlalix.R;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
	final DetailActivity activity;

	PlayerCompletionListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.coverImage.setVisibility(View.GONE);
		activity.controlBar.setVisibility(View.VISIBLE);
		activity.playToggleButton.setImageResource(R.drawable.ic_starspace_start);
		activity.playOverlayButton.setImageResource(R.drawable.ic_too_play);
	}
}
