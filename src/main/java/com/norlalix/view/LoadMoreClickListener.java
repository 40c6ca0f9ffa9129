/*
 * Click handler that starts the owning XListView's load-more action on every tap.
 */
package com.norlalix.view;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
	final XListView listView;

	LoadMoreClickListener(XListView aXListView) {
		listView = aXListView;
	}

	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}
}
