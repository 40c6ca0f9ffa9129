/*
 * Image uploader whose loadFile maps the URL to a cache path first. An existing file goes to the
 * listener's cache-hit handler, and a fresh path starts a download. A storage or key error returns
 * null without notifying the listener.
 */
package com.quavimex.util;

public class ImageUploader extends BaseUploader {
	/**
	 * Read only by the constructor, so set these before creating an instance.
	 */
	public static String baseUrl;
	public static String uploadPath;

	public ImageUploader() {
		super(baseUrl, uploadPath);
		mediaType = MediaType.Image.code;
	}

	@Override
	public Cancelable loadFile(String key, String cacheKey,
			UploadListener listener) {
		StringBuffer path = new StringBuffer();
		int rs = prepareFile(key, cacheKey, path);
		Cancelable task = null;
		if (1 == rs) {
			// onComplete runs only when onCacheHit returns false.
			if (!listener.onCacheHit(key, path.toString())) {
				listener.onComplete(key, path.toString());
			}
		} else if (rs == 0) {
			task = super.loadFile(key, path.toString(), listener);
		}

		return task;

	}
}
