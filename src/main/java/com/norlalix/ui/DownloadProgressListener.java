/*
 * Drives video playback from a download. Progress is printed to standard output, and an error
 * shows a toast and leaves the player. Completion records the local path and starts the video view
 * on it. onCacheHit does nothing and returns false.
 */
package com.norlalix.ui;

import android.net.Uri;
import android.widget.Toast;

import com.quavimex.util.UploadListener;

class DownloadProgressListener implements UploadListener {

	DownloadProgressListener(VideoPlayActivity videoPlayActivity) {
		activity = videoPlayActivity;
	}

	final VideoPlayActivity activity;

	@Override
	public void onProgress(long total, long current) {
		System.out.println(String.format("total:%d current:%d", total, current));
	}

	@Override
	public void onError(Exception ex) {
		Toast.makeText(activity,
				"下载失败:" + ex.getMessage(),
				Toast.LENGTH_LONG).show();
		activity.exitPlayer();
	}

	@Override
	public boolean onCacheHit(String url, String localPath) {
		return false;
	}

	@Override
	public void onComplete(String url, String localPath) {
		activity.localPath = localPath;
		activity.videoView.setVideoURI(Uri.parse(localPath));
		activity.videoView.start();
	}

}
