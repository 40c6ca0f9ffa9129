/*
 * Receives upload progress, failures, and the parsed server result with file and thumbnail paths.
 */
package com.quavimex.util;

public interface ResultListener {
	public void onResult(int resultCode, String desc, String filePath,
			String thumbPath);

	public void onProgress(long total, long current);

	public void onError(Exception e);

}
