/*
 * Handles the publish reply: message code 1 goes to the activity's handler first, then the outcome
 * is toasted; on success the user's own zone opens with back value 2 and the edit page finishes.
 */
package com.norlalix.ui;

import android.os.Message;
import android.widget.Toast;

import com.norlalix.net.ResultCallback;

class PublishResponseCallback implements ResultCallback {
    final EditContentActivity activity;
    PublishResponseCallback(EditContentActivity activity) { this.activity = activity; }

    @Override
    public void onResult(boolean success, int statusCode, Object data) {
        Message msg = activity.handler.obtainMessage();
        msg.what = 1;
        // dispatchMessage runs the handler's handling on the calling thread at once instead of
        // queuing it.
        activity.handler.dispatchMessage(msg);
        if (success) {
            Toast.makeText(activity, "发布成功", Toast.LENGTH_LONG).show();
            ActivityRouter.openUserZone(activity, EditContentActivity.getMyUserId(), 2);
            activity.finishActivity();
        } else {
            Toast.makeText(activity, "发布失败", Toast.LENGTH_LONG).show();
        }
    }
}
