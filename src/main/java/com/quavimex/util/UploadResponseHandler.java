/*
 * Handles the xUtils callbacks of an upload. Progress and failures go straight to the
 * ResultListener. A successful response is parsed into UpFileRespBean, its file name is stored
 * against the local file's absolute path in the URL database, and the result is reported. With a
 * null listener nothing happens, not even the database record.
 */
package com.quavimex.util;

import com.alibaba.fastjson.JSON;
import com.norlalix.database.DatabaseManager;
import com.norlalix.database.FileUrlDao;

import java.io.File;

class UploadResponseHandler extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
	private final File file;
	private final ResultListener callback;
	final BaseUploader owner;

	UploadResponseHandler(BaseUploader outer, ResultListener callback,
			File f) {
		owner = outer;
		this.callback = callback;
		file = f;
	}

	@Override
	public void onLoading(long total, long current,
			boolean isUploading) {
		// isUploading is printed for each progress update.
		System.out.println("HttpHandler onLoading:" + isUploading);

		super.onLoading(total, current, isUploading);
		if (callback != null) {
			callback.onProgress(total, current);
		}
	}

	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
		System.out.println("HttpHandler resp:" + msg);

		if (callback != null) {
			callback.onError(error);
		}
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> resp) {
		System.out.println("HttpHandler resp:" + resp.result);
		if (callback != null) {
			if (resp != null && resp.result != null) {
				try {
					FileUrlDao dao = DatabaseManager.getDao(
							FileUrlDao.class, FileUrlDao.TYPE);
					UpFileRespBean msg = JSON.parseObject(
							resp.result, UpFileRespBean.class);
					System.out.println("HttpHandler json:" + msg);
					// The server file name is stored as the URL key with the local path, so a
					// later loadFile for that name can reuse the local file.
					dao.savePathUrl(msg.getFile_name(), file.getAbsolutePath());
					// A STATUS other than exactly "TRUE" gives -1; a missing STATUS throws and is
					// reported through onError.
					int code = msg.getSTATUS().equals("TRUE") ? 0 : -1;
					String desc = "";
					// desc is always empty.
					callback.onResult(code, desc, msg.getFile_name(),
							msg.getThumbnails_name());
				} catch (Exception e) {
					// An exception from parsing, the database, or a missing field is reported here
					// in place of a result.
					callback.onError(e);
				}
			} else {
				callback.onError(new Exception("resp.result = null"));
			}
		}
	}
}
