/*
 * Receives the xUtils callbacks for a download started by BaseUploader.loadFile. It forwards
 * progress and, on failure, deletes the temporary file before reporting the error. On success it
 * moves the temporary file to the target path and reports completion with that path.
 */
package com.quavimex.util;

import java.io.File;

class DownloadHandler extends com.lidroid.xutils.http.callback.RequestCallBack<File> {
	private final String tempPath;
	private final String targetPath;
	private final UploadListener listener;
	private final String key;
	final BaseUploader owner;

	DownloadHandler(BaseUploader outer, UploadListener listener,
			String path, String key, String tempPath) {
		owner = outer;
		this.listener = listener;
		targetPath = path;
		this.key = key;
		this.tempPath = tempPath;
	}

	@Override
	public void onLoading(long total, long current,
			boolean isUploading) {
		super.onLoading(total, current, isUploading);
		if (listener != null) {
			listener.onProgress(total, current);
		}
	}

	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
		// Removes the partial download so no leftover temp file remains.
		File file = new File(tempPath);
		if (file.exists()) {
			file.delete();
		}
		if (listener != null) {
			listener.onError(error);
		}
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<File> resp) {
		// move the temp file to the target path; with neither moved nor there, the load failed
		File target = new File(targetPath);
		if (!resp.result.renameTo(target) && !target.exists()) {
			// Going through onFailure deletes the temp file and reports the error; msg is null in
			// this case.
			onFailure(new com.lidroid.xutils.exception.HttpException("rename failed: " + targetPath), null);
			return;
		}
		if (listener != null) {
			// The listener gets the target path, not the temp path.
			listener.onComplete(key, targetPath);
		}
	}

}
