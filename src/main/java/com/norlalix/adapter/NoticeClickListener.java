/*
 * Click handler holding a NotifyAdapter and one Contact. On click it passes the contact's id, name
 * and head portrait to ActivityRouter.openChat.
 */
package com.norlalix.adapter;

import android.view.View;

import com.norlalix.model.bean.Contact;
import com.norlalix.ui.ActivityRouter;
import com.norlalix.ui.MainActivity;

/**
 * Opens the chat with the notice's sender; like SenderZoneClickListener, it needs a MainActivity
 * context.
 */
class NoticeClickListener implements View.OnClickListener {
    final NotifyAdapter adapter;
    private final Contact sender;

    NoticeClickListener(NotifyAdapter notifyAdapter, Contact sender) {
        this.adapter = notifyAdapter;
        this.sender = sender;
    }

    @Override
    public void onClick(View v) {
        // adapter.context is read at click time, so the value used is whatever the adapter holds
        // then.
        ActivityRouter.openChat((MainActivity) adapter.context, sender.getUserId(), sender.getName(),
                sender.getHeadportrait());
    }
}
