/*
 * Scales the view's height from the width the ImageView measured, keeping the x:y ratio given to
 * setRatio; until both parts of the ratio are positive it measures like a plain ImageView.
 */
package com.norlalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose height follows its width in the ratio set by setRatio(x, y).
 */
public class XYScaleImageView extends ImageView {

	private int ratioX;
	private int ratioY;

	public XYScaleImageView(Context context) {
		super(context);
	}

	public XYScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRatio(int x, int y) {
		ratioX = x;
		ratioY = y;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (ratioX > 0 && ratioY > 0) {
			int width = getMeasuredWidth();
			// Integer math truncates here: a width of 300 with a ratio of 4:3 gives 300 * 3 / 4 =
			// 225.
			setMeasuredDimension(width, width * ratioY / ratioX);
		}
	}
}
