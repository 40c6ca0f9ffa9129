/*
 * Receives download progress, errors, cache hits, and completion with a local path.
 */
package com.quavimex.util;

public interface UploadListener {
	public void onProgress(long total, long current);

	public void onError(Exception e);

	public boolean onCacheHit(String key, String file);

	public void onComplete(String key, final String file);

}
