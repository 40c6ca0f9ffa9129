/*
 * Maps the zone list's pull gestures onto whichever list isMsgListMode selects.
 */
package com.norlalix.frame;

import com.norlalix.adapter.ContactChatAdapter;
import com.norlalix.adapter.NotifyAdapter;
import com.norlalix.view.PullListener;

class MyZoneListListener implements PullListener {
    final MyZoneFrame frame;

    MyZoneListListener(MyZoneFrame frame) {
        this.frame = frame;
    }

    /// 加载更多。
    @Override
    public void onRefresh() {
        // Ends the load-more state and raises the adapter's static display cap by 20, so a cap of
        // 20 becomes 40 for every instance of that adapter class. Nothing is fetched.
        if (frame.isMsgListMode) {
            frame.stopLoadMore();
            ContactChatAdapter.maxDisplayCount += 20;
            frame.msgAdapter.notifyDataSetChanged();
        } else {
            frame.stopLoadMore();
            NotifyAdapter.MAX_COUNT += 20;
            frame.sysAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 下拉加载
     */
    @Override
    public void onLoadMore() {
        // Both branches pass Long.MAX_VALUE as the first argument, and the result of the letter
        // path goes to MyZoneRefreshCallback.
        if (frame.isMsgListMode) {
            frame.msgLoader.loadLetters(Long.MAX_VALUE, new MyZoneRefreshCallback(this));
        } else {
            frame.sysLoader.fetchSysMsgs(Long.MAX_VALUE, new ContactRefreshListener(this));
        }
    }
}
