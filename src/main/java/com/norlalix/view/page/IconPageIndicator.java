/*
 * Builds one small square child view per adapter page when a pager is attached. It then recolours
 * them so only the current page's dot gets the checked colour, and repaints on every page
 * selection its listener reports. Dots are made once per setViewPager call, so a later change to
 * the adapter's count shows only after calling it again; a pager with no adapter gets no dots.
 */
package com.norlalix.view.page;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.norlalix.R;

/**
 * One dot per page of a ViewPager; the current page's dot is marked.
 */
public class IconPageIndicator extends LinearLayout {

	private ViewPager viewPager;

	public IconPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		pager.setOnPageChangeListener(new DotChangeListener());
		removeAllViews();
		// This is 8 dp in pixels: at density 2.0 each dot is 16 px, with 8 px margins on every
		// side.
		int size = (int) (8 * getResources().getDisplayMetrics().density);
		int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			View dot = new View(getContext());
			LayoutParams lp = new LayoutParams(size, size);
			lp.setMargins(size / 2, size / 2, size / 2, size / 2);
			addView(dot, lp);
		}
		select(pager.getCurrentItem());
	}

	private void select(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setBackgroundDrawable(new ColorDrawable(getResources().getColor(
					i == position ? R.color.color_radio_checked : R.color.color_radio_normal)));
		}
	}

	private class DotChangeListener extends ViewPager.SimpleOnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			select(position);
		}
	}
}
