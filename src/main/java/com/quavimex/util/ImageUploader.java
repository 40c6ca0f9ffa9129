package com.quavimex.util;

public class ImageUploader extends BaseUploader {
	public static String baseUrl;
	public static String uploadPath3;

	public ImageUploader() {
		super(baseUrl, uploadPath3);
		mediaType = MediaType.Image.code;
	}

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
