/*
 * Handles the result of a follow-list load-more request. It ends the frame's load-more state first
 * on every result, then either shows a toast for error code 524289 or appends the returned items.
 */
package com.norlalix.frame;

import android.widget.Toast;

import com.norlalix.model.ContentItem;
import com.norlalix.net.ResultCallback;

import java.util.List;

class FollowLoadMoreCallback implements ResultCallback {

    final FollowFrame frame;

    FollowLoadMoreCallback(FollowFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onResult(boolean isSuccess, int errorCode, Object resultData) {
        frame.completeLoadMore();
        if (!isSuccess) {
            if (errorCode == 524289) Toast.makeText(frame.activity, "当前网络不可用", Toast.LENGTH_SHORT).show();
        } else {
            List<ContentItem> loadedItemList = (List<ContentItem>) resultData;
            frame.items.addAll(loadedItemList);
            // The whole list is re-sorted after appending, so loaded items can land anywhere, not
            // only at the end.
            ContentItem.sort(frame.items);
            frame.adapter.notifyDataSetChanged();
        }
    }
}
