/*
 * Fills in BaseAdapter's item and id lookups, so subclasses supply only getCount and getView.
 */
package com.norlalix.listeners;

import android.widget.BaseAdapter;

/**
 * Base of the app's list adapters: rows are looked up by position in getView, so items and ids
 * are not needed here.
 */
public abstract class BaseListAdapter extends BaseAdapter {

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they shift when rows move.
		return position;
	}
}
