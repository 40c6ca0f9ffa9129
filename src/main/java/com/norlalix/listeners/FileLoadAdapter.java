/*
 * Implements UploadListener with no-op methods, so a subclass overrides only the calls it needs.
 */
package com.norlalix.listeners;

import com.quavimex.util.UploadListener;

public class FileLoadAdapter implements UploadListener {

	@Override
	public boolean onCacheHit(String url, String path) {
		// Always returns false, whatever the url and path.
		return false;
	}

	@Override
	public void onProgress(long loaded, long total) {
	}

	@Override
	public void onComplete(String url, String path) {
	}

	@Override
	public void onError(Exception e) {
	}
}
