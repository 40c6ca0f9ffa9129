/*
 * setAspectRatio only forwards its two ints, in the same order, to XYScaleImageView's setRatio.
 */
package com.norlalix.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The XYScaleImageView of the picture grid, whose ratio is set as an aspect ratio.
 */
public class FullHeightImageView extends XYScaleImageView {

	public FullHeightImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAspectRatio(int x, int y) {
		setRatio(x, y);
	}
}
