package com.norlalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose height follows its width in the ratio set by setAspectRatio(x, y).
 */
public class FullHeightImageView extends ImageView {

	private int ratioX;
	private int ratioY;

	public FullHeightImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAspectRatio(int x, int y) {
		ratioX = x;
		ratioY = y;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (ratioX > 0 && ratioY > 0) {
			setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * ratioY / ratioX);
		}
	}
}
