/*
 * When the waiting dialog is cancelled, cancels the activity's current load task if there is one
 * and clears the field while holding the activity's lock.
 */
package com.norlalix.ui;

import android.content.DialogInterface;

import com.quavimex.util.Cancelable;

class PublishCancelListener implements DialogInterface.OnCancelListener {
    final EditPublishClickListener outer;
    PublishCancelListener(EditPublishClickListener outer) { this.outer = outer; }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Read once into a local so the null check and cancel act on the same task.
        Cancelable task = outer.activity.loadTask;
        if (task != null) {
            task.cancel();
            synchronized (outer.activity) {
                outer.activity.loadTask = null;
            }
        }
    }
}
