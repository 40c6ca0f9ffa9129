/*
 * Adds nothing to ViewPager. It declares only the layout-inflation constructor, so code cannot
 * create it from a Context alone.
 */
package com.norlalix.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The advert carousel of the home feed's header.
 */
public class AdViewPager extends ViewPager {

	public AdViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
