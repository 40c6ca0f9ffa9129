/*
 * Runs on the UI thread after a successful follow refresh. It shows a completion toast and sets
 * the frame's refresh time to now, in the frame's own format.
 */
package com.norlalix.frame;

import android.widget.Toast;

import java.util.Date;

class FollowRefreshDoneTask implements Runnable {

    final FollowRefreshCallback callback;

    FollowRefreshDoneTask(FollowRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.frame.getContext(), "刷新完成", Toast.LENGTH_SHORT).show();
        Date date = new Date();
        callback.frame.setRefreshTime(callback.frame.timeFormat.format(date));
    }
}
