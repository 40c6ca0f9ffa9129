/*
 * On click, passes the item's sender user id to ActivityRouter.openUserZone, using the adapter's
 * context.
 */
package com.norlalix.adapter;

import android.view.View;

import com.norlalix.model.SysMsgItem;
import com.norlalix.ui.ActivityRouter;
import com.norlalix.ui.MainActivity;

/**
 * Opens the sender's zone; the adapter's context must be a MainActivity, or the cast throws
 * ClassCastException.
 */
class SenderZoneClickListener implements View.OnClickListener {
    final NotifyAdapter adapter;
    /**
     * item is fixed at construction, so a reused row needs a new listener to open a different
     * user.
     */
    private final SysMsgItem item;

    SenderZoneClickListener(NotifyAdapter notifyAdapter, SysMsgItem item) {
        this.adapter = notifyAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActivityRouter.openUserZone((MainActivity) adapter.context,
                item.getUserId(), 2);
    }
}
