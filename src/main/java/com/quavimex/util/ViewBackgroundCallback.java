/*
 * Sets an image file as a View's background. A cache hit is applied directly, and a download
 * result is applied through a posted ViewBackgroundRunnable. The callback claims the view's
 * tag_loader so that a stale posted result is skipped.
 */
package com.quavimex.util;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.norlalix.R;
import com.norlalix.listeners.FileLoadAdapter;

class ViewBackgroundCallback extends FileLoadAdapter {
	private final View targetView;

	ViewBackgroundCallback(View view) {
		targetView = view;
		view.setTag(R.id.tag_loader, this);
	}

	@Override
	public boolean onCacheHit(String key, String file) {
		try {
			BitmapDrawable bd = new BitmapDrawable(
					ImageLoader.loadBitmap(file, targetView));
			// A cache hit is applied on the calling thread, with no owner check.
			targetView.setBackgroundDrawable(bd);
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
				// The bitmap is decoded here, and only the background change is posted.
				final BitmapDrawable bd = new BitmapDrawable(
						ImageLoader.loadBitmap(file, targetView));
				targetView.post(new ViewBackgroundRunnable(this,
						targetView, bd));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
