package com.norlalix.ui;

import com.norlalix.net.ResultCallback;

class RankingRefreshCallback implements ResultCallback {
    final RankingVideoActivity activity;

    RankingRefreshCallback(RankingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult2(final boolean success, final int error, Object data) {
        // Ends the refresh state whatever the result; the data is ignored.
        this.activity.rankListView.completeRefresh();
    }
}
