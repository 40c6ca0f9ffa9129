/*
 * Base for media uploaders. It posts a file as multipart to the upload URL with a file type taken
 * from mediaType, and downloads a URL to a local path, first checking the URL database and any
 * file already at the path. Both operations return Cancelable handles around the xUtils
 * HttpHandler, with results going through UploadResponseHandler or DownloadHandler. Subclasses'
 * loadFile overrides build the cache path with prepareFile.
 */
package com.quavimex.util;

import android.text.TextUtils;
import android.util.Base64;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.norlalix.database.DatabaseManager;
import com.norlalix.database.FileUrlDao;

import java.io.File;

public abstract class BaseUploader implements Uploader {
	/**
	 * Static, so setUserId applies to every uploader instance.
	 */
	protected static long userId;
	public static String DEFAULT_BASE_URL = "http://upload.files.example/upload/";
	public static String DEFAULT_UPLOAD_PATH = "file/upload";

	private com.lidroid.xutils.HttpUtils httpClient;
	private String uploadUrl;
	private String uploadPath;
	private String fileType;
	protected int mediaType;

	/**
	 * Both arguments must be non-null to be used; if either is null, both defaults apply.
	 */
	public BaseUploader(String baseUrl, String path) {
		this.httpClient = new com.lidroid.xutils.HttpUtils();
		if (baseUrl == null || path == null) {
			this.uploadUrl = DEFAULT_BASE_URL;
			this.uploadPath = DEFAULT_UPLOAD_PATH;

		} else {
			this.uploadUrl = baseUrl;
			this.uploadPath = path;
		}
	}

	public static void setUserId(long id) {
		BaseUploader.userId = id;
	}

	/**
	 * Returns -1 if external storage is not mounted, -2 for an empty key, 1 if the cache file
	 * already exists, or 0 after creating missing parent directories.
	 */
	protected int prepareFile(String key, String cacheKey, StringBuffer path) {
		if (!UrlUtils.isStorageMounted()) {
			return -1;
		}
		if (TextUtils.isEmpty(key)) {
			return -2;
		}
		String filename = UrlUtils.getFileName(key);
		filename = Base64.encodeToString(filename.getBytes(), Base64.NO_WRAP);
		// The path becomes cacheKey, then "ss_", then the Base64 of the URL's file part; the
		// buffer should be empty on entry, since this appends.
		path.append(cacheKey + "ss_" + filename);
		File file = new File(path.toString());
		int rs = 0;
		if (file.exists()) {
			rs = 1;
		} else {
			File parent = file.getParentFile();
			if (!parent.exists()) {
				parent.mkdirs();
			}
		}
		return rs;
	}

	public Cancelable uploadFile(final File file, final ResultListener listener) {
		UploadTask task = null;
		// With a missing file, the listener gets an error and null is returned; with a null
		// listener, null is returned with no notice.
		if (!file.exists()) {
			if (listener != null) {
				System.out.println("file not exist");
				listener.onError(new Exception("file not exist"));
			}
		} else {
			com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
			// fileType is an instance field set only here, so a mediaType that is neither Image
			// nor Video sends whatever value it already holds.
			if (mediaType == MediaType.Image.code) {
				fileType = "img";
			} else if (mediaType == MediaType.Video.code) {
				fileType = "video";
			}
			params.addBodyParameter("file_type", fileType);

			params.addQueryStringParameter("mc_key", "YOUR_MC_KEY");
			params.addBodyParameter("file1", file);
			params.addQueryStringParameter("filename", file.getName());
			// The request goes to uploadUrl; progress and the response go to
			// UploadResponseHandler.
			com.lidroid.xutils.http.HttpHandler<String> request = httpClient.send(HttpMethod.POST,
					uploadUrl, params, new UploadResponseHandler(
							this, listener, file));
			task = new UploadTask(this, request);
		}
		return task;
	}

	@Override
	public Cancelable upload(String key, ResultListener listener) {
		File file = new File(key);
		return uploadFile(file, listener);
	}

	/**
	 * @param key
	 *            URL
	 * @param path
	 *            保存到本地路径（包括文件名）
	 */
	public Cancelable loadFile(final String key, final String path,
			UploadListener listener) {
		DownloadTask task = null;
		// If path or key is empty, null is returned and the listener is not called.
		if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(key)) {
			String cachePath = null;
			FileUrlDao dao = DatabaseManager.getDao(FileUrlDao.class,
					FileUrlDao.TYPE);
			cachePath = dao.getPathByUrl(key);
			// A recorded path that still exists completes at once with that path. A record whose
			// file is gone is deleted, and the load falls through to the target path.
			if (cachePath != null) {
				File file = new File(cachePath);
				if (file.exists() && listener != null) {
					listener.onComplete(key, cachePath);
					return null;
				}
				if (!file.exists()) {
					dao.deletePathUrl(key);
				}
			}
			File target = new File(path);
			// If the target exists but listener is null, a download still starts.
			if (target.exists() && listener != null) {
				listener.onComplete(key, path);
			} else {
				// The download goes to path plus ".uuf", so a partial file never sits at the
				// target; DownloadHandler renames it on success.
				String tmpPath = path + ".uuf";
				com.lidroid.xutils.http.HttpHandler<File> request = httpClient
						.download(key, tmpPath, new DownloadHandler(
								this, listener, path, key, tmpPath));
				task = new DownloadTask(this, request);
			}
		}
		return task;
	}

}
