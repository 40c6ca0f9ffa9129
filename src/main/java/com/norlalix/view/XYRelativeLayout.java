/*
 * Behaves exactly as RelativeLayout; only the layout-inflation constructor is declared, so it is
 * created from XML.
 */
package com.norlalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that the layouts name as XYRelativeLayout.
 */
public class XYRelativeLayout extends RelativeLayout {

	public XYRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
