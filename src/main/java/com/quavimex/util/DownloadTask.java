package com.quavimex.util;

/**
 * Cancelable handle for one download request; cancel is passed through to that request.
 */
class DownloadTask implements Cancelable {
	private final com.lidroid.xutils.b.a_2 request;
	final BaseUploader owner;

	DownloadTask(BaseUploader outer, com.lidroid.xutils.b.a_2 request) {
		owner = outer;
		this.request = request;
	}

	@Override
	public void cancel() {
		request.a(true);
	}
}
