/*
 * Runs on the UI thread after a system-message refresh: shows a "refresh complete" toast and sets
 * the frame's refresh time to the current hour and minute, e.g. "14:05".
 */
package com.norlalix.frame;

import android.text.format.DateFormat;
import android.widget.Toast;

class ContactRefreshDone implements Runnable {
    final ContactRefreshListener owner;

    ContactRefreshDone(ContactRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        Toast.makeText(owner.owner.frame.getContext(), "刷新完成",
                Toast.LENGTH_SHORT).show();
        owner.owner.frame.setRefreshTime(""
                + DateFormat.format("HH:mm",
                System.currentTimeMillis()));
    }

}
