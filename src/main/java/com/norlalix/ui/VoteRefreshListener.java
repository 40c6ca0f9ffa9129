/*
 * Pull listener for the vote list: a refresh stops any load-more and redraws the participant list,
 * while load-more does nothing.
 */
package com.norlalix.ui;

import com.norlalix.view.PullListener;

class VoteRefreshListener implements PullListener {
	final VoteActivity activity;

	VoteRefreshListener(VoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.listView.stopLoadMore();
		activity.participantAdapter.notifyDataSetChanged();
	}

	@Override
	public void onLoadMore() {

	}

}
