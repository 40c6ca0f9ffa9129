/*
 * Handler that lets other code drive BaseActivity's waiting dialog with message codes instead of
 * calling the dialog methods directly.
 */
package com.norlalix.ui;

import android.os.Handler;
import android.os.Message;

class WaitingDialogHandler extends Handler {
    final BaseActivity activity;

    WaitingDialogHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Code 0 shows the waiting dialog and 1 hides it. Code 2 sets its max and progress, and is
        // dropped when no dialog exists. Other codes are ignored.
        switch(msg.what) {
            case 1:{
                this.activity.hideWaitingDialog();
                break;
            }
            case 0:{
                this.activity.showDefaultWaitingDialog();
                break;
            }
            case 2:{
                if(this.activity.waitingDialog != null) {
                    // arg1 carries the max and arg2 the progress; for example, arg1 100 and arg2
                    // 40 show 40 of 100. The max is set first.
                    this.activity.waitingDialog.setMax(msg.arg1);
                    this.activity.waitingDialog.setProgress(msg.arg2);
                }
                break;
            }
        }
    }
}
