package com.norlalix.ui;

import java.util.List;

import com.norlalix.net.ResultCallback;

class RankingRefreshCallback implements ResultCallback {
    final RankingVideoActivity activity;

    RankingRefreshCallback(RankingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final boolean success, final int error, Object data) {
        // Both the pull-down and the footer reload the ranking, so both states end whatever the
        // result; a success replaces the ranking shown.
        this.activity.rankListView.completeRefresh();
        this.activity.rankListView.completeLoadMore();
        if (success) {
            this.activity.rankItems.clear();
            this.activity.rankItems.addAll((List) data);
            this.activity.rankAdapter.notifyDataSetChanged();
        }
    }
}
