/*
 * Pages through a fixed list of prebuilt views. instantiateItem adds the page's view to the pager
 * and returns that same view as the page key. isViewFromObject then matches view and key by
 * identity.
 */
package com.norlalix.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {
	private List<View> pages = new ArrayList<View>();

	public ViewListPagerAdapter(List<View> pageViews) {
		this.pages = pageViews;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(this.pages.get(position));
		return this.pages.get(position);
	}

	/**
	 * Pages are removed by position, so the list must keep the same order and size while pages are
	 * shown.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(this.pages.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
