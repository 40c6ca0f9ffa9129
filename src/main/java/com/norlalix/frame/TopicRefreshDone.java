/*
 * Runs on the UI thread after a topic refresh: shows a "refresh complete" toast and writes the
 * current time, formatted by the frame's timeFormat, as the refresh time.
 */
package com.norlalix.frame;

import android.widget.Toast;

import java.util.Date;

class TopicRefreshDone implements Runnable {
    final TopicRefreshCallback owner;

    TopicRefreshDone(TopicRefreshCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(owner.owner.owner.getContext(), "刷新完成",
                Toast.LENGTH_SHORT).show();

        Date time = new Date();
        owner.owner.owner.setRefreshTime("" + owner.owner.owner.timeFormat.format(time));
    }

}
