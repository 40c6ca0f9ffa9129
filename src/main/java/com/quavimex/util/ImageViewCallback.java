/*
 * Binds an image file to an ImageView. A cache hit is drawn at once, while a finished download is
 * decoded and then posted to the view's thread through ImageViewRunnable.
 */
package com.quavimex.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.norlalix.R;
import com.norlalix.listeners.FileLoadAdapter;

class ImageViewCallback extends FileLoadAdapter {
	private final ImageView imageView;

	/** The view's tag_loader names its latest load; an older one's late result is dropped. */
	ImageViewCallback(ImageView iv) {
		imageView = iv;
		iv.setTag(R.id.tag_loader, this);
	}

	@Override
	public boolean onCacheHit(String key, String file) {
		try {
			// A cache hit is drawn on the calling thread, with no owner check.
			imageView.setImageBitmap(ImageLoader.loadBitmap(file,
					imageView));
			imageView.setTag(R.id.tag_key, file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returning true tells ImageUploader the hit was handled, so onComplete is not also
		// called.
		return true;
	}

	@Override
	public void onComplete(String key, final String file) {
		// A null file leaves the view unchanged.
		if (file != null) {
			try {
				final Bitmap bitmap = ImageLoader.loadBitmap(file,
						imageView);
				imageView.post(new ImageViewRunnable(this,
						imageView, bitmap, file));

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
