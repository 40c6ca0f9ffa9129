/*
 * Sets a decoded bitmap on an ImageView and records the file path under tag_key, skipping both
 * when a newer ImageViewCallback has claimed the view.
 */
package com.quavimex.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.norlalix.R;

class ImageViewRunnable implements Runnable {
	private final String path;
	private final ImageView imageView;
	private final Bitmap bitmap;
	final ImageViewCallback owner;

	ImageViewRunnable(ImageViewCallback outer, ImageView iv,
			Bitmap bitmap, String path) {
		owner = outer;
		imageView = iv;
		this.bitmap = bitmap;
		this.path = path;
	}

	@Override
	public void run() {
		// A load asked for later owns the view now.
		if (imageView.getTag(R.id.tag_loader) != owner) {
			return;
		}
		imageView.setImageBitmap(bitmap);
		// tag_key records which file the view now shows.
		imageView.setTag(R.id.tag_key, path);
	}
}
