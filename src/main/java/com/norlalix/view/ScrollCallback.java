/*
 * Adds a callback that receives a scrolled view to the standard list scroll listener.
 */
package com.norlalix.view;

import android.view.View;
import android.widget.AbsListView;

public interface ScrollCallback extends AbsListView.OnScrollListener {
	void onViewScrolled(View view);
}
