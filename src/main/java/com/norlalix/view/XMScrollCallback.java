/*
 * Adds a callback that receives a scrolled view to the ScrollListener contract.
 */
package com.norlalix.view;

import android.view.View;

import com.norlalix.scroll.ScrollListener;

public interface XMScrollCallback extends ScrollListener {
	void onViewScrolled(View view);
}
