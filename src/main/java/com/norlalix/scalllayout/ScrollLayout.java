/*
 * Every child is measured to this view's exact size and laid out side by side, child i starting at
 * x = i × width. The view then scrolls to currentScreen × width, so exactly one page is visible.
 */
package com.norlalix.scalllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Horizontal pages, one child each, as wide as this view. scrollToScreen moves to a page and tells
 * the listener; scrollToPage only moves.
 */
public class ScrollLayout extends ViewGroup {

	private int currentScreen;
	private boolean isScroll = true;
	private OnScreenChangeListener listener;

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnViewChangeListener(OnScreenChangeListener l) {
		listener = l;
	}

	/**
	 * false keeps the pages from being swiped; the tabs still change them.
	 */
	public void setIsScroll(boolean isScroll) {
		this.isScroll = isScroll;
	}

	public void scrollToScreen(int whichScreen) {
		scrollToPage(whichScreen);
		if (listener != null) {
			listener.onScreenChange(currentScreen);
		}
	}

	public void scrollToPage(int whichScreen) {
		// Out-of-range pages are clamped: with 3 children, 5 becomes 2 and -1 becomes 0; with no
		// children, min gives -1 and max turns it into 0.
		currentScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		scrollTo(currentScreen * getWidth(), 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(i * width, 0, (i + 1) * width, b - t);
		}
		// Re-applies the scroll after each layout, so a width change keeps the current page in
		// view. A scrollToPage made before the first layout, while getWidth() is 0, scrolls to 0
		// and is corrected here.
		scrollTo(currentScreen * width, 0);
	}
}
