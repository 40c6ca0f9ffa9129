/*
 * Copies the measured height of the XMListView's header content into its headerViewHeight field
 * after the first global layout, then unregisters so this runs once.
 */
package com.norlalix.view;

import android.view.ViewTreeObserver;

class XMHeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final XMListView listView;

	XMHeaderHeightListener(XMListView aXListView) {
		listView = aXListView;
	}

	@Override
	public void onGlobalLayout() {
		listView.headerViewHeight = listView.headerViewContent.getHeight();
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
