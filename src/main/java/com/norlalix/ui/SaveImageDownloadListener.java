/*
 * Saves a loaded image. A cache hit copies the file at once and returns true. A finished download
 * copies it on the UI thread. An error shows a failure toast on the UI thread.
 */
package com.norlalix.ui;

import android.widget.Toast;

import com.norlalix.listeners.FileLoadAdapter;
import com.norlalix.util.FileUtil;

import java.io.File;
import java.io.IOException;

class SaveImageDownloadListener extends FileLoadAdapter {

	SaveImageDownloadListener(SaveImageClickListener listener) {
		super();
		this.listener = listener;
	}

	final SaveImageClickListener listener;

	final void saveImage(String url, String localPath) {
		String dstDir = listener.activity.getExternalDir() + "/SS_Image";
		File dstDirFile = new File(dstDir);
		if (!dstDirFile.exists())
			dstDirFile.mkdirs();

		try {
			// copyFile gets the folder as its destination. Any IOException is printed and reported
			// with the failure toast instead of the success one.
			FileUtil.copyFile(localPath, dstDir);
			Toast.makeText(
					listener.activity.getApplicationContext(),
					"图片已保存在" + dstDir, Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			e.printStackTrace();

			Toast.makeText(
					listener.activity.getApplicationContext(),
					"保存失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onError(Exception ex) {
		listener.activity.runOnUiThread(new SaveFailedRunnable(this));
	}

	@Override
	public boolean onCacheHit(String url, String localPath) {
		// This save runs on the calling thread, unlike onComplete, which posts its save to the UI
		// thread.
		saveImage(url, localPath);
		return true;
	}

	@Override
	public void onComplete(String url, String localPath) {
		listener.activity.runOnUiThread(new SaveSuccessRunnable(this, url,
				localPath));
	}
}
