/*
 * Carries the url and local path of a finished download to the UI thread, where saveImage copies
 * the file and shows its toast.
 */
package com.norlalix.ui;

class SaveSuccessRunnable implements Runnable {

	SaveSuccessRunnable(SaveImageDownloadListener listener, String url,
			String localPath) {
		this.listener = listener;
		this.url = url;
		this.localPath = localPath;
	}

	final SaveImageDownloadListener listener;

	private final String url;

	private final String localPath;

	@Override
	public void run() {
		listener.saveImage(this.url, this.localPath);
	}

}
