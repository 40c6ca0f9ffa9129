/*
 * Handles the first load of the weekly ranking. On failure it logs the code and shows a toast. On
 * success it keeps the returned list on the activity and builds a new ContentAdapter for the
 * ranking list view.
 */
package com.norlalix.ui;

import android.widget.Toast;

import com.norlalix.adapter.ContentAdapter;
import com.norlalix.enums.TabType;
import com.norlalix.net.ResultCallback;

import java.util.List;

class RankingLoadCallback implements ResultCallback {
    final RankingVideoActivity activity;

    RankingLoadCallback(RankingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final boolean success, final int error, Object data) {
        if(!success) {
            System.out.println("errorCode:" + error);
            Toast.makeText(this.activity, "本周最火视屏加载失败", Toast.LENGTH_SHORT).show();
        }
        else {
            // The activity keeps this same list object, so RankingRefreshCallback can later clear
            // and refill it in place under the same adapter.
            this.activity.rankItems = ((List)data);
            this.activity.rankAdapter = new ContentAdapter(this.activity, this.activity.rankItems, TabType.RankingVideo, this.activity);
            this.activity.rankListView.setAdapter(this.activity.rankAdapter);
        }
    }
}
