/*
 * Applies a prepared background drawable to a view, skipping it when the view's tag_loader no
 * longer names the callback that started this load.
 */
package com.quavimex.util;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.norlalix.R;

class ViewBackgroundRunnable implements Runnable {
	private final View target;
	private final BitmapDrawable drawable;
	final ViewBackgroundCallback owner;

	ViewBackgroundRunnable(ViewBackgroundCallback outer,
			View target, BitmapDrawable drawable) {
		owner = outer;
		this.target = target;
		this.drawable = drawable;
	}

	@Override
	public void run() {
		if (target.getTag(R.id.tag_loader) != owner) {
			return;
		}
		target.setBackgroundDrawable(drawable);

	}
}
