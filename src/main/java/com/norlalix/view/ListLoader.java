/*
 * Implemented by whatever a CustomVideoView receives through setPlayPauseListener.
 */
package com.norlalix.view;

/**
 * Told by CustomVideoView when playback starts and when it pauses.
 */
public interface ListLoader {
	void startLoad();

	void stopLoad();
}
