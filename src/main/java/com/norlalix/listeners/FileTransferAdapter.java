/*
 * Implements ResultListener with empty methods, so a subclass can override only the callbacks it
 * uses, and the other calls do nothing.
 */
package com.norlalix.listeners;

import com.quavimex.util.ResultListener;

public class FileTransferAdapter implements ResultListener {

	@Override
	public void onResult(int resultCode, String resultDescription, String url, String path) {
		
	}

	@Override
	public void onProgress(long loaded, long total) {
		
	}

	@Override
	public void onError(Exception e) {
		
	}
}
