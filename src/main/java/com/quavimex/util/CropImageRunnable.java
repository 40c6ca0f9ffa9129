/*
 * Applies a bitmap with center-crop scaling and records its path under tag_key. It does neither
 * when the view's tag_loader no longer names the callback that started this load.
 */
package com.quavimex.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.norlalix.R;

class CropImageRunnable implements Runnable {
	private final String path;
	private final ImageView imageView;
	private final Bitmap bitmap;
	final CropImageCallback owner;

	CropImageRunnable(CropImageCallback outer, ImageView iv,
			Bitmap bitmap, String path) {
		owner = outer;
		imageView = iv;
		this.bitmap = bitmap;
		this.path = path;
	}

	@Override
	public void run() {
		if (imageView.getTag(R.id.tag_loader) != owner) {
			return;
		}
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setImageBitmap(bitmap);
		// tag_key records which file the view now shows.
		imageView.setTag(R.id.tag_key, path);

	}
}
