/*
 * Loading hooks for the detail video: starting clears the overlay button's image and hides the
 * cover when a prepared video is in fullscreen mode, and stopping restores the play icon.
 */
package com.norlalix.ui;

import android.view.View;

import com.norlalix.R;
import com.norlalix.view.ListLoader;

class VideoLoadingListener implements ListLoader {
	final DetailActivity activity;

	VideoLoadingListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void startLoad() {
		if (activity.fullscreenMode && activity.videoPrepared)
			activity.coverImage.setVisibility(View.GONE);
		activity.playOverlayButton.setImageBitmap(null);
	}

	@Override
	public void stopLoad() {
		activity.playOverlayButton.setImageResource(R.drawable.ic_too_play);
	}
}
