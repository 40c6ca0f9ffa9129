package com.quavimex.util;

/**
 * Cancelable handle for one upload request; cancel is passed through to that request.
 */
class UploadTask implements Cancelable {
	private final com.lidroid.xutils.b.a_2 request;
	final BaseUploader owner;

	UploadTask(BaseUploader outer, com.lidroid.xutils.b.a_2 request) {
		owner = outer;
		this.request = request;
	}

	@Override
	public void cancel() {
		request.a(true);
	}

}
