/*
 * Handles one temp file upload. On error code zero it stores the host, file and thumbnail URLs on
 * the TmpFile, marks it as uploaded, and passes the activity's pendingFiles to uploadCallback as a
 * success. An error reports failure with the same list. Progress is only printed.
 */
package com.norlalix.ui;

import com.quavimex.util.ResultListener;
import com.norlalix.model.bean.TmpFile;

class ImageUploadListener implements ResultListener {

	ImageUploadListener(Update_UserInfo update_UserInfo, TmpFile tmpFile) {
		activity = update_UserInfo;
		this.tmpFile = tmpFile;
	}

	final Update_UserInfo activity;

	@Override
	public void onResult(int errorCode, String hostUrl, String fileUrl,
			String thumbUrl) {
		if (errorCode == 0) {

			this.tmpFile.setHostUrl(hostUrl);
			this.tmpFile.setFileUrl(fileUrl);
			this.tmpFile.setThumbUrl(thumbUrl);
			this.tmpFile.setUpload(true);
			activity.uploadCallback.onTmpFilesLoaded(true,
					activity.pendingFiles);
		}
	}

	@Override
	public void onProgress(long total, long current) {
		System.out.println("上传图片文件进度：" + current + ",总长度：" + total);
	}

	@Override
	public void onError(Exception ex) {
		System.out.println("上传图片文件失败");
		activity.uploadCallback.onTmpFilesLoaded(false,
				activity.pendingFiles);
	}

	private final TmpFile tmpFile;
}
