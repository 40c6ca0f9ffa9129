/*
 * Scrolls the follow list to the first item under the chosen index letter. A letter with no items
 * leaves the list where it is.
 */
package com.norlalix.ui;

import com.norlalix.view.HintListener;

class LetterSelectListener implements HintListener {
	final FollowListActivity activity;

	LetterSelectListener(FollowListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void setText(String letter) {
		int position = activity.adapter.getPositionForSection(letter.charAt(0));

		// 该字母首次出现的位置
		if (position != -1) {
			activity.listView.setSelection(position);
		}
	}
}
