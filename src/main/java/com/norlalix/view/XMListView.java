/*
 * Adds alias methods over XListView: completeRefresh and completeLoadMore only call stopRefresh
 * and stopLoadMore, and addHeader only calls addHeaderView.
 */
package com.norlalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norlalix.R;

/**
 * The XListView of the feeds and zones, under the names those screens use.
 */
public class XMListView extends XListView {

	public XMListView(Context context) {
		super(context);
	}

	public XMListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Headers added here sit below the built-in pull header, which init added first.
	 */
	public void addHeader(View header) {
		addHeaderView(header);
	}

	/**
	 * Shown in the footer, e.g. once every page is loaded.
	 */
	public void setLoadHint(String hint) {
		((TextView) findViewById(R.id.moreview_status_text)).setText(hint);
	}

	public void completeRefresh() {
		stopRefresh();
	}

	public void completeLoadMore() {
		stopLoadMore();
	}
}
