/*
 * Builds the app's storage paths from the external storage root and StoragePaths, and hands out
 * fresh image and video file names stamped with the current time in milliseconds.
 */
package com.quavimex.util;

import android.os.Environment;

import java.io.File;

import com.norlalix.enums.StoragePaths;

/**
 * Where downloaded and new media files go: each constant is a folder prefix that BaseUploader
 * appends a file name to. The picture caches lie in ImgCach, which the settings' clear-cache empties.
 * A new image or video path's folder is made before the path is handed to a camera or a saver.
 */
public class DisplayOptions {

	/**
	 * Read once when the class loads; it ends in a slash so DiskCache can append its file name
	 * straight on.
	 */
	public static final String CACHE_PREFIX = Environment.getExternalStorageDirectory() + "/ImgCach/";
	public static final String FULL_IMAGE = CACHE_PREFIX + "full/";
	public static final String VIDEO = StoragePaths.VIDEO_DIR + "/";
	public static final String DEFAULT = StoragePaths.VIDEO_DIR + "/saved/";

	public static String newImagePath() {
		new File(StoragePaths.TEMP_DIR).mkdirs();
		return StoragePaths.TEMP_DIR + "/" + System.currentTimeMillis() + ".jpg";
	}

	public static String newVideoPath() {
		new File(StoragePaths.VIDEO_DIR).mkdirs();
		return StoragePaths.VIDEO_DIR + "/" + System.currentTimeMillis() + ".mp4";
	}
}
