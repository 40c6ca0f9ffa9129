/*
 * Posted to the UI thread to hide the progress ring and the cover image, point the video view at
 * the given path parsed as a URI, and start playback.
 */
package com.norlalix.ui;

import android.net.Uri;
import android.view.View;

class VideoUriRunnable implements Runnable {
	final VideoDownloadListener listener;

	VideoUriRunnable(VideoDownloadListener listener, String url) {
		this.listener = listener;
		this.url = url;
	}

	@Override
	public void run() {

		listener.activity.progressRing.setVisibility(View.GONE);
		listener.activity.coverImage.setVisibility(View.GONE);
		listener.activity.videoView.setVideoURI(Uri.parse(url));
		listener.activity.videoView.start();
	}

	private final String url;
}
