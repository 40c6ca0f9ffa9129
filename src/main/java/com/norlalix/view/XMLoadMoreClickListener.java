/*
 * Click handler that starts the owning XMListView's load-more action each time the view is tapped.
 */
package com.norlalix.view;

import android.view.View;

class XMLoadMoreClickListener implements View.OnClickListener {
	final XMListView listView;

	XMLoadMoreClickListener(XMListView aXListView) {
		listView = aXListView;
	}

	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}
}
