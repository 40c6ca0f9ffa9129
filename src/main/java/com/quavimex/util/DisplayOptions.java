package com.quavimex.util;

import com.norlalix.enums.StoragePaths;

/**
 * Where downloaded and new media files go: each constant is a folder prefix that BaseUploader
 * appends a file name to.
 */
public class DisplayOptions {

	public static final String CACHE_PREFIX = StoragePaths.TEMP_DIR + "/cache/";
	public static final String FULL_IMAGE = StoragePaths.TEMP_DIR + "/full/";
	public static final String VIDEO = StoragePaths.VIDEO_DIR + "/";
	public static final String DEFAULT = StoragePaths.VIDEO_DIR + "/saved/";

	public static String newImagePath() {
		return StoragePaths.TEMP_DIR + "/" + System.currentTimeMillis() + ".jpg";
	}

	public static String newVideoPath() {
		return StoragePaths.VIDEO_DIR + "/" + System.currentTimeMillis() + ".mp4";
	}
}
