/*
 * Keeps the home pager's indicator views in step with the selected page by recoloring them on each
 * selection; the two scroll callbacks do nothing.
 */
package com.norlalix.frame;

import android.support.v4.view.ViewPager;

import com.norlalix.R;

/**
 * page changed listener for update radio button
 */
public class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeFrame frame;

    public HomePageChangeListener(HomeFrame frame) {
        this.frame = frame;
    }

    /**
     * Colors the indicator at arg0 as checked and all others as normal.
     */
    @Override
    public void onPageSelected(int arg0) {
        // Every indicator is repainted each time, so exactly one ends up checked. For example,
        // with three indicators and page 1, indices 0 and 2 get the normal color. A page index out
        // of range leaves all of them normal.
        for (int i = 0; i < frame.indicators.size(); i++) {
            System.out.println();
            if (i == arg0) {
                frame.indicators.get(i).setBackgroundColor(frame.getResources().getColor(R.color.color_radio_checked));
            } else {
                frame.indicators.get(i).setBackgroundColor(frame.getResources().getColor(R.color.color_radio_normal));
            }
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
