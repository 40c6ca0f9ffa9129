package com.norlalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that the layouts name as SmallHeadFrame.
 */
public class SmallHeadFrame extends FrameLayout {

	public SmallHeadFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
