/*
 * Applies a follow-list refresh result to FollowFrame. The refresh state is ended before anything
 * else. A failure either shows a toast for error code 524289 or prints to the console. A success
 * swaps in the new list and posts FollowRefreshDoneTask to the UI thread.
 */
package com.norlalix.frame;

import android.widget.Toast;

import com.norlalix.model.ContentItem;
import com.norlalix.net.ResultCallback;

import java.util.List;

class FollowRefreshCallback implements ResultCallback {

    final FollowFrame frame;

    FollowRefreshCallback(FollowFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onResult(boolean isSuccess, int errorCode, Object resultData) {
        frame.completeRefresh();
        if (!isSuccess) {

            if (errorCode == 524289) {
                Toast.makeText(frame.activity, "当前网络不可用", Toast.LENGTH_SHORT).show();
            } else {
                System.out.println("刷新失败");
            }
        } else {
            List<ContentItem> newFollowItemList = (List<ContentItem>) resultData;

            // A null list on success keeps the current items, but the done task below still runs.
            if (newFollowItemList != null) {
                // The frame and the adapter end up sharing this one list object, which is sorted
                // in place before the adapter gets it.
                frame.items = newFollowItemList;
                ContentItem.sort(frame.items);
                frame.adapter.setItems(newFollowItemList);
                frame.adapter.notifyDataSetChanged();
            }
            frame.activity.runOnUiThread(new FollowRefreshDoneTask(this));
        }
    }
}
