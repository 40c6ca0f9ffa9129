/*
 * Publish reply handler reached through an UploadCallback: it sends message code 1 to the edit
 * activity's handler via the owner chain, then prints success or failure to standard output.
 */
package com.norlalix.ui;

import android.os.Message;

import com.norlalix.net.ResultCallback;

class PublishResultCallback implements ResultCallback {
    final UploadCallback owner;

    PublishResultCallback(UploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean success, int error, Object data) {
        Message msg = this.owner.owner.activity.handler.obtainMessage();
        msg.what = 1;
        // sendMessage queues the message for the handler's looper thread rather than handling it
        // here.
        this.owner.owner.activity.handler.sendMessage(msg);
        if(success) {
            System.out.println("publish success");
        }
        else {
            System.out.println("publish failure");
        }
        
    }
}
