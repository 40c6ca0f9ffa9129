/*
 * Turns an image file into a bitmap by checking a memory cache, then a disk cache, then decoding a
 * scaled bitmap sized to the target view. A decode fills both caches, and a disk hit fills the
 * memory cache. The set* methods start a load through ImageUploader with a view callback that
 * draws the result. init must run first, because it creates the display metrics and both caches.
 */
package com.quavimex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.norlalix.listeners.FileLoadAdapter;
import com.norlalix.util.BitmapUtil;

import java.io.FileNotFoundException;
import java.util.Objects;

public class ImageLoader {

	private static DisplayMetrics displayMetrics;
	public static BitmapCache memoryCache;
	public static DiskCache diskCache;

	public static Bitmap loadBitmap(String key, View target) {
		Bitmap bitmap = memoryCache.get(key);
		if (bitmap == null) {
			bitmap = diskCache.get(key);
			if (bitmap == null) {
				try {
					// Uses the view's current width and height and the screen density.
					bitmap = BitmapUtil.loadScaledBitmap(key, target.getWidth(),
							target.getHeight(), displayMetrics.densityDpi);
				} catch (FileNotFoundException e) {
					// A missing file leaves bitmap null, which is logged below and returned.
					e.printStackTrace();
				}
				if (bitmap != null) {
					diskCache.put(bitmap, key);
					memoryCache.put(key, bitmap);
				} else {
					Log.e("FileLoadUtil", "result is null");
				}
			} else {
				memoryCache.put(key, bitmap);
			}
		}
		return bitmap;
	}

	public static void init(Context context) {
		displayMetrics = context.getResources().getDisplayMetrics();
		memoryCache = new BitmapCache(context);
		diskCache = new DiskCache(Objects.requireNonNull(memoryCache));
	}

	public static void setBackgroundImage(View target, String key) {
		// A new uploader per call; the returned Cancelable is dropped, so these loads can't be
		// cancelled from here.
		ImageUploader loader = new ImageUploader();
		FileLoadAdapter callback = new ViewBackgroundCallback(target);
		// CACHE_PREFIX is the cacheKey that prepareFile puts before the encoded file name.
		loader.loadFile(key, DisplayOptions.CACHE_PREFIX, callback);
	}

	public static void setImage(ImageView target, String key) {
		ImageUploader loader = new ImageUploader();
		FileLoadAdapter callback = new ImageViewCallback(target);
		loader.loadFile(key, DisplayOptions.CACHE_PREFIX, callback);
	}

	public static void setCroppedImage(ImageView target, String key) {
		ImageUploader loader = new ImageUploader();
		FileLoadAdapter callback = new CropImageCallback(target);
		loader.loadFile(key, DisplayOptions.CACHE_PREFIX, callback);
	}

}
