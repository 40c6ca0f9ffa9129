/*
 * One watcher type serves two screens: the constructor that was used decides which field is set,
 * and every keystroke passes the whole current text to that screen's filter.
 */
package com.norlalix.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the follow or fan list by the search box's text as it changes.
 */
class SearchTextWatcher implements TextWatcher {
	private FollowListActivity followList;
	private MyFansList fansList;

	SearchTextWatcher(FollowListActivity activity) {
		followList = activity;
	}

	SearchTextWatcher(MyFansList activity) {
		fansList = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Each constructor assigns only one field, so the set field alone decides which screen is
		// filtered.
		if (followList != null) {
			followList.filterItems(s.toString());
		} else {
			fansList.filterFans(s.toString());
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
