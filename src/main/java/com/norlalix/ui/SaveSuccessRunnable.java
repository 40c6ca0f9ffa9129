package com.norlalix.ui;

/**
 * Runs saveImage on the UI thread with the finished download's local path.
 */
class SaveSuccessRunnable implements Runnable {

	SaveSuccessRunnable(SaveImageDownloadListener dr1, String string,
			String string2) {
		listener = dr1;
		this.url = string;
		this.localPath = string2;
	}

	final SaveImageDownloadListener listener;

	private final String url;

	private final String localPath;

	@Override
	public void run() {
		listener.saveImage(this.url, this.localPath);
	}

}
