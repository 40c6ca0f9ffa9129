package com.quavimex.util;

import android.os.Environment;

import com.norlalix.enums.StoragePaths;

/**
 * Where downloaded and new media files go: each constant is a folder prefix that BaseUploader
 * appends a file name to. The picture caches lie in ImgCach, which the settings' clear-cache empties.
 */
public class DisplayOptions {

	public static final String CACHE_PREFIX = Environment.getExternalStorageDirectory() + "/ImgCach/";
	public static final String FULL_IMAGE = CACHE_PREFIX + "full/";
	public static final String VIDEO = StoragePaths.VIDEO_DIR + "/";
	public static final String DEFAULT = StoragePaths.VIDEO_DIR + "/saved/";

	public static String newImagePath() {
		return StoragePaths.TEMP_DIR + "/" + System.currentTimeMillis() + ".jpg";
	}

	public static String newVideoPath() {
		return StoragePaths.VIDEO_DIR + "/" + System.currentTimeMillis() + ".mp4";
	}
}
