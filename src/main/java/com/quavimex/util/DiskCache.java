/*
 * Stores bitmaps as PNG files and reads them back, with file names taken from the key's hash, so
 * the same key always maps to the same file. A missing file reads as null, and a write that fails
 * with an IOException removes the partial file.
 */
package com.quavimex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Second cache level behind the memory cache: scaled bitmaps kept as PNG files under
 * DisplayOptions.CACHE_PREFIX, named by the hash of their key.
 */
public class DiskCache {

	/**
	 * Built after the memory cache it stands behind; the files it keeps need nothing from it.
	 */
	public DiskCache(BitmapCache memoryCache) {
	}

	private File fileFor(String key) {
		return new File(DisplayOptions.CACHE_PREFIX + "scaled_" + Integer.toHexString(key.hashCode()));
	}

	public Bitmap get(String key) {
		File file = fileFor(key);
		return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	public void put(Bitmap bitmap, String key) {
		File file = fileFor(key);
		// Creates the cache folder on first write; get needs no such step, because a missing file
		// is simply a miss.
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			file.delete();
		}
	}
}
