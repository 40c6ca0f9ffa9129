/*
 * Child roles come from SlideMenuLayoutParams.position and are captured in addView. open and close
 * set the offset field, request a layout, and report a fraction and a state to the listener.
 * onLayout then pins the menu at x = 0, places the content offset pixels to its right, and shows
 * the menu only while offset is positive.
 */
package com.norlalix.slidemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds a content view and a menu on its left. open slides the content right to show the menu,
 * close slides it back. Swiping is allowed only in the directions set by setSlideDirection.
 */
public class SlideMenu extends ViewGroup {

	public static final int FLAG_DIRECTION_LEFT = 1;
	public static final int FLAG_DIRECTION_RIGHT = 2;
	public static final int MODE_SLIDE_WINDOW = 1;
	public static final int MODE_SLIDE_CONTENT = 2;
	public static final int STATE_CLOSE = 1;
	public static final int STATE_OPEN_LEFT = 2;

	private int slideDirection = FLAG_DIRECTION_LEFT | FLAG_DIRECTION_RIGHT;
	private int slideMode = MODE_SLIDE_CONTENT;
	private SlideMenuListener listener;
	private View content;
	private View menu;
	/**
	 * The content's left edge in pixels: 0 when closed, the menu's measured width when open.
	 */
	private int offset;

	public SlideMenu(Context context) {
		super(context);
	}

	public int getSlideDirection() {
		return slideDirection;
	}

	public void setSlideDirection(int direction) {
		slideDirection = direction;
	}

	public void setSlideMode(int mode) {
		slideMode = mode;
	}

	public void setOnSlideStateChangeListener(SlideMenuListener l) {
		listener = l;
	}

	public boolean isOpen() {
		return offset != 0;
	}

	/**
	 * isSlideLeft false slides the content right, showing the menu on the left.
	 */
	public void open(boolean isSlideLeft, boolean isAnimated) {
		// With isSlideLeft true, or with no menu child, nothing changes and the listener is not
		// called.
		if (!isSlideLeft && menu != null) {
			moveTo(menu.getMeasuredWidth(), STATE_OPEN_LEFT);
		}
	}

	public void close(boolean isAnimated) {
		moveTo(0, STATE_CLOSE);
	}

	private void moveTo(int newOffset, int state) {
		offset = newOffset;
		requestLayout();
		if (listener != null) {
			// Fraction open is offset over menu width: 300 of 300 gives 1 and 0 gives 0. A missing
			// or zero-width menu reports 0 rather than dividing by zero.
			listener.onOffsetChanged(menu == null || menu.getMeasuredWidth() == 0 ? 0 : offset / (float) menu.getMeasuredWidth());
			listener.onStateChanged(state);
		}
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// The cast holds for XML children and for addView without params, both built by the
		// generate methods below; any other params type throws ClassCastException.
		SlideMenuLayoutParams lp = (SlideMenuLayoutParams) params;
		if (lp.position == SlideMenuLayoutParams.ROLE_PRIMARY_MENU) {
			menu = child;
		} else {
			content = child;
		}
		// The menu is inserted at index 0 and the content at the end (-1), so the content is drawn
		// over the menu.
		super.addView(child, lp.position == SlideMenuLayoutParams.ROLE_PRIMARY_MENU ? 0 : -1, params);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			// The menu keeps a positive pixel width from its params; MATCH_PARENT and WRAP_CONTENT
			// are negative and give full width. Math.min caps it, so 400 px becomes 360 in a 360
			// px view.
			int w = child == menu && lp.width > 0 ? lp.width : width;
			child.measure(MeasureSpec.makeMeasureSpec(Math.min(w, width), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (menu != null) {
			menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
			menu.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
		}
		if (content != null) {
			content.layout(offset, 0, offset + content.getMeasuredWidth(), content.getMeasuredHeight());
		}
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new SlideMenuLayoutParams(getContext(), attrs);
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new SlideMenuLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new SlideMenuLayoutParams(p);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof SlideMenuLayoutParams;
	}
}
