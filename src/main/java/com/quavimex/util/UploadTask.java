/*
 * Cancelable handle for an upload request from BaseUploader.uploadFile; cancel forwards to the
 * HttpHandler with true.
 */
package com.quavimex.util;

class UploadTask implements Cancelable {
	private final com.lidroid.xutils.http.HttpHandler<?> request;
	final BaseUploader owner;

	UploadTask(BaseUploader outer, com.lidroid.xutils.http.HttpHandler<?> request) {
		owner = outer;
		this.request = request;
	}

	@Override
	public void cancel() {
		request.cancel(true);
	}

}
