/*
 * Cancelable wrapper around a download request; cancel forwards to the HttpHandler with true.
 */
package com.quavimex.util;

class DownloadTask implements Cancelable {
	private final com.lidroid.xutils.http.HttpHandler<?> request;
	final BaseUploader owner;

	DownloadTask(BaseUploader outer, com.lidroid.xutils.http.HttpHandler<?> request) {
		owner = outer;
		this.request = request;
	}

	@Override
	public void cancel() {
		request.cancel(true);
	}
}
