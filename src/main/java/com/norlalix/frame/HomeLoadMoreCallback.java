/*
 * Appends a page of home items after a load-more request. The frame's load-more state is ended
 * first on every result. A failure either shows a toast for error code 524289 or prints to the
 * console.
 */
package com.norlalix.frame;

import android.widget.Toast;

import com.norlalix.model.ContentItem;
import com.norlalix.net.ResultCallback;

import java.util.List;

class HomeLoadMoreCallback implements ResultCallback {
    final HomeFrame frame;

    HomeLoadMoreCallback(HomeFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onResult(boolean isSuccess, int errorCode, Object resultData) {
        frame.completeLoadMore();

        if (!isSuccess) {
            if (errorCode == 524289) {
                Toast.makeText(frame.activity, "当前网络不可用", Toast.LENGTH_SHORT).show();
            } else {
                System.out.println("加载失败");
            }
        } else {
            List<ContentItem> loadedItemList = (List<ContentItem>) resultData;
            // A success without a list adds nothing, as in the refresh callbacks.
            if (loadedItemList != null) {
                // New items go to the end of allItems unsorted, and the adapter is then told the
                // data set changed.
                frame.allItems.addAll(loadedItemList);
                frame.adapter.notifyDataSetChanged();
            }
        }
    }
}
