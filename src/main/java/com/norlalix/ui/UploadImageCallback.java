/*
 * Upload result handler for one image attachment. It clears the activity's loadTask while holding
 * the activity's lock. On success it stores the returned URLs in the file, then either reports
 * every attachment done or uploads the attachment at uploadIndex. Any failure code or error
 * reports failure for the whole attachment list.
 */
package com.norlalix.ui;

import com.quavimex.util.ResultListener;
import com.norlalix.model.bean.TmpFile;

class UploadImageCallback implements ResultListener {
	final EditContentActivity activity;
	private final TmpFile file;

	UploadImageCallback(EditContentActivity activity, TmpFile file) {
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
			// The chain is finished when uploadIndex equals the list size. Otherwise it continues
			// with the attachment at that index.
			if (activity.uploadIndex == activity.attachments.size()) {
				activity.uploadCallback.onTmpFilesLoaded(true, activity.attachments);
			} else {
				activity.uploadFile(activity.attachments.get(activity.uploadIndex));
			}
		} else {
			activity.uploadCallback.onTmpFilesLoaded(false, activity.attachments);
		}
	}

	@Override
	public void onProgress(long total, long progress) {
		System.out.println("上传图片文件进度：" + progress + ",总长度：" + total);
	}

	@Override
	public void onError(Exception e) {
		synchronized (activity) {
			activity.loadTask = null;
		}
		System.out.println("上传图片文件失败");
		activity.uploadCallback.onTmpFilesLoaded(false, activity.attachments);
	}
}
