/*
 * Callback fired when an image load finishes, giving a flag, the pick source, file URL and bitmap.
 */
package com.norlalix.listener;

import android.graphics.Bitmap;

import com.norlalix.enums.PickSource;

public abstract interface ImageLoadListener {
	public abstract void onImageLoaded(boolean flag, PickSource source, String fileUrl, Bitmap bitmap);
}
