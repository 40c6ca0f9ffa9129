/*
 * Upload result handler for one video attachment. It clears loadTask under the activity's lock,
 * and on success saves the returned URLs, then either moves to the attachment at uploadIndex or
 * reports all attachments done. Error callbacks and codes other than 0 and -1 report failure for
 * the whole list.
 */
package com.norlalix.ui;

import android.os.Message;
import android.widget.Toast;

import com.quavimex.util.ResultListener;
import com.norlalix.model.bean.TmpFile;

class UploadVideoCallback implements ResultListener {
	final EditContentActivity activity;
	private final TmpFile file;

	UploadVideoCallback(EditContentActivity activity, TmpFile file) {
		this.activity = activity;
		this.file = file;
	}

	@Override
	public void onResult(int code, String fileurl, String smallImage,
			String mediumImage) {
		synchronized (activity) {
			activity.loadTask = null;
		}
		if (code == 0) {
			file.setHostUrl(fileurl);
			file.setFileUrl(smallImage);
			file.setThumbUrl(mediumImage);
			file.setUpload(true);
			if (activity.uploadIndex == activity.attachments.size()) {
				activity.uploadCallback.onTmpFilesLoaded(true, activity.attachments);
			} else {
				activity.uploadFile(activity.attachments.get(activity.uploadIndex));
			}
		} else if (code == -1) {
			Message msg = activity.handler.obtainMessage();
			msg.what = 1;
			activity.handler.dispatchMessage(msg);
			Toast.makeText(activity, "上传失败，文件大于25M", Toast.LENGTH_LONG).show();
		} else {
			activity.uploadCallback.onTmpFilesLoaded(false, activity.attachments);
		}
	}

	@Override
	public void onProgress(long total, long progress) {
		System.out.println("上传视频文件进度：" + progress + ",总长度：" + total);
	}

	@Override
	public void onError(Exception e) {
		synchronized (activity) {
			activity.loadTask = null;
		}
		System.out.println("上传视频文件失败");
		activity.uploadCallback.onTmpFilesLoaded(false, activity.attachments);
	}
}
