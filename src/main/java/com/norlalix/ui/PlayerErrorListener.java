/*
 * On a player error, resets the player and, if a downloaded file path is known, prepares it again
 * asynchronously from that path; any setup exception is only printed.
 */
package com.norlalix.ui;

import android.media.MediaPlayer;

import java.io.IOException;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
	final DetailActivity activity;

	PlayerErrorListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		mp.reset();
		if (activity.savedPath != null) {
			try {
				mp.setDataSource(activity.savedPath);
				mp.prepareAsync();
			} catch (IllegalArgumentException | SecurityException
					| IllegalStateException | IOException e) {
				e.printStackTrace();
			}
		}
		// Returning false leaves the error unhandled, so MediaPlayer then calls any completion
		// listener that is set.
		return false;
	}
}
