package com.quavimex.util;

/**
 * Set baseUrl and uploadPath before constructing. If either is null, the BaseUploader defaults
 * are used.
 */
public class VideoUploader extends BaseUploader {
	public static String baseUrl;
	public static String uploadPath;

	public VideoUploader() {
		super(baseUrl, uploadPath);
		mediaType = MediaType.Video.code;
	}

	/**
	 * Negative prepareFile results return null with no callback. On a cache hit, listener must be
	 * non-null, and onComplete follows only if onCacheHit returns false.
	 */
	@Override
	public Cancelable loadFile(String key, String cacheKey,
			UploadListener listener) {
		StringBuffer path = new StringBuffer();
		int rs = prepareFile(key, cacheKey, path);
		Cancelable task = null;
		if (1 == rs) {
			if (!listener.onCacheHit(key, path.toString())) {
				listener.onComplete(key, path.toString());
			}
		} else if (rs == 0) {
			task = super.loadFile(key, path.toString(), listener);
		}

		return task;

	}
}
