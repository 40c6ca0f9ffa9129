/*
 * Runs on the UI thread after a successful zone letter fetch, showing a completion toast and
 * setting the refresh time to now in the frame's HH:mm format.
 */
package com.norlalix.frame;

import android.widget.Toast;

import java.util.Date;

class MyZoneRefreshDoneTask implements Runnable {

    final MyZoneRefreshCallback callback;

    MyZoneRefreshDoneTask(MyZoneRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.listener.frame.getContext(), "刷新完成", Toast.LENGTH_SHORT).show();
        Date date = new Date();
        callback.listener.frame.setRefreshTime(callback.listener.frame.timeFormat.format(date));
    }
}
