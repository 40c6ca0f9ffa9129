/*
 * Draws an image file into an ImageView with center-crop scaling. It registers itself as the
 * view's current loader, so a posted result from an older load is dropped.
 */
package com.quavimex.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.norlalix.R;
import com.norlalix.listeners.FileLoadAdapter;

class CropImageCallback extends FileLoadAdapter {
	private final ImageView imageView;

	CropImageCallback(ImageView iv) {
		imageView = iv;
		// CropImageRunnable compares the view's tag_loader against this callback.
		iv.setTag(R.id.tag_loader, this);
	}

	@Override
	public boolean onCacheHit(String key, String file) {
		try {
			// On a cache hit the view is updated on the calling thread, with no owner check.
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			imageView.setImageBitmap(ImageLoader.loadBitmap(file,
					imageView));
			imageView.setTag(R.id.tag_key, file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returning true keeps ImageUploader from also calling onComplete.
		return true;
	}

	@Override
	public void onComplete(String key, final String file) {
		if (file != null) {
			try {
				// Decoding runs on the calling thread; only the view update is posted.
				final Bitmap bitmap = ImageLoader.loadBitmap(file,
						imageView);

				imageView.post(new CropImageRunnable(this,
						imageView, bitmap, file));

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
