/*
 * Checks and submits the feedback form of a Response screen. It copies both inputs into the
 * activity's fields and shows a toast if the content or the contact is empty. Otherwise it submits
 * them through FeedbackRequest, with a FeedbackResultCallback to report the outcome.
 */
package com.norlalix.ui;

import android.view.View;
import android.widget.Toast;

import com.norlalix.user2.FeedbackRequest;

class FeedbackClickListener implements View.OnClickListener {
    final Response activity;

    FeedbackClickListener(Response activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.content = this.activity.contentInput.getText().toString();
        this.activity.contact = this.activity.contactInput.getText().toString();
        // Content is checked first, so when both fields are empty only the missing-content toast
        // shows.
        if(this.activity.content != null && this.activity.content.length() != 0) {
            if(this.activity.contact != null && this.activity.contact.length() != 0) {
                FeedbackRequest req = new FeedbackRequest();
                long time = Long.MAX_VALUE;
                String content = this.activity.content;
                String contact = this.activity.contact;
                req.submit(time, content, contact, new FeedbackResultCallback(this));
            }
            else {
                Toast.makeText(this.activity, "您还没有填写联系方式!", Toast.LENGTH_SHORT).show();
            }

            // This return keeps a filled-in content from also reaching the missing-content toast
            // below.
            return;
        }
        Toast.makeText(this.activity, "您还没有填写反馈内容!", Toast.LENGTH_SHORT).show();
    }
}
