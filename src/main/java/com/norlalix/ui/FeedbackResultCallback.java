/*
 * Reports whether a feedback submission succeeded on the Response screen that the owning
 * FeedbackClickListener belongs to.
 */
package com.norlalix.ui;

import android.widget.Toast;

import com.norlalix.net.ResultCallback;

class FeedbackResultCallback implements ResultCallback {
    final FeedbackClickListener owner;

    FeedbackResultCallback(FeedbackClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean success, int error, Object data) {
        if(success) {
            Toast.makeText(this.owner.activity, "反馈内容发送成功!", Toast.LENGTH_SHORT).show();
            // The inputs are cleared only on success, so a failed send keeps the text for another
            // try.
            this.owner.activity.contentInput.setText("");
            this.owner.activity.contactInput.setText("");
        }
        else {
            Toast.makeText(this.owner.activity, "反馈内容发送失败!", Toast.LENGTH_SHORT).show();
        }
    }
}
