/*
 * Tracks the video download for DetailActivity. It forwards valid progress values, toasts and
 * cancels the load on error, never reports a cache hit, and on completion records the saved path
 * and posts a VideoUriRunnable to play from it.
 */
package com.norlalix.ui;

import android.widget.Toast;

import com.quavimex.util.UploadListener;

class VideoDownloadListener implements UploadListener {
	final DetailActivity activity;

	VideoDownloadListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgress(long total, long current) {
		System.out.println(String.format("total:%d current:%d", total,current));
		// Negative values, or current above total, are dropped; for example total -1 with current
		// 500 is not forwarded.
		if(total >=0 && current >= 0&& total>=current)
			activity.updateProgress(total, current);
	}

	@Override
	public void onError(Exception e) {
		Toast.makeText(activity, "下载失败:" + e.getMessage(), Toast.LENGTH_LONG)
				.show();
		activity.cancelVideoLoad();
	}

	@Override
	public boolean onCacheHit(String url, String path) {
		return false;
	}

	@Override
	public void onComplete(String url, String path) {
		activity.savedPath = path;
		activity.playOverlayButton.post(new VideoUriRunnable(this, path));
	}
}
