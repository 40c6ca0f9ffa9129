/*
 * Overrides start and pause so the listener is called after the VideoView has acted, and the
 * listener sees the new playback state.
 */
package com.norlalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that tells its ListLoader when it starts and pauses.
 */
public class CustomVideoView extends VideoView {

	private ListLoader playPauseListener;

	public CustomVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPlayPauseListener(ListLoader listener) {
		playPauseListener = listener;
	}

	@Override
	public void start() {
		super.start();
		// With no listener set, playback works as in a plain VideoView.
		if (playPauseListener != null) {
			playPauseListener.startLoad();
		}
	}

	@Override
	public void pause() {
		super.pause();
		if (playPauseListener != null) {
			playPauseListener.stopLoad();
		}
	}
}
