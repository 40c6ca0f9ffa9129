/*
 * Extracts a file name from a URL key and checks whether external storage is mounted.
 */
package com.quavimex.util;

import android.os.Environment;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlUtils {

	public static String getFileName(String key) {
		String filename = null;
		try {
			filename = key == null ? null : new URL(key).getFile();
		} catch (MalformedURLException e) {
			filename = key.substring(key.lastIndexOf("/") + 1);
		}
		return filename;
	}

	public static boolean isStorageMounted() {
		String state = Environment.getExternalStorageState();
		// Any state other than mounted, including read-only, returns false.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

}
