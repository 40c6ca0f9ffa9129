/*
 * Builds the video and temp directory paths once, at class load, from the external storage root;
 * TEMP_DIR sits inside VIDEO_DIR. The other three strings are public and mutable.
 */
package com.norlalix.enums;

import android.os.Environment;

public class StoragePaths {
	public final static String VIDEO_DIR = Environment
			.getExternalStorageDirectory().toString()
			+ "/DCIM" + "/" + "video";
	public final static String TEMP_DIR = Environment
			.getExternalStorageDirectory().toString()
			+ "/DCIM" + "/" + "video" + "/Temp";
	public static String unknownName = "unknow";
	public static String umengChannel;
	public static String eventPrefix = "NorlaLix";
}
