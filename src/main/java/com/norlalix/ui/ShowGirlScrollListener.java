/*
 * Scroll listener for the ShowGirl grid whose two callbacks are both empty, so scrolling triggers
 * no extra work, such as loading more.
 */
package com.norlalix.ui;

import android.widget.AbsListView;

class ShowGirlScrollListener implements AbsListView.OnScrollListener {
    final ShowGirlActivity activity;

    ShowGirlScrollListener(ShowGirlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
