/*
 * haveScrollbar starts true, so the grid measures normally until setHaveScrollbar(false) is
 * called.
 */
package com.norlalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that, without its scrollbar, grows to show every row (for use inside a scrolling
 * parent).
 */
public class MyGridView extends GridView {

	private boolean haveScrollbar = true;

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHaveScrollbar(boolean haveScrollbar) {
		this.haveScrollbar = haveScrollbar;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!haveScrollbar) {
			// A MeasureSpec keeps its size in 30 bits, so MAX_VALUE shifted right by 2 is the
			// largest size it holds. With AT_MOST, the grid takes the height of all its rows.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
