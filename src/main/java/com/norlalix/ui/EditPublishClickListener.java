/*
 * Publish button handler for the edit page: a logged-out user is sent to login, empty or sensitive
 * text is rejected, then a waiting dialog whose cancel aborts the load task is shown and the
 * upload starts with PublishFilesListener.
 */
package com.norlalix.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class EditPublishClickListener implements View.OnClickListener {
    final EditContentActivity activity;
    EditPublishClickListener(EditContentActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (!EditContentActivity.isLoggedIn()) {
            ActivityRouter.openLogin(activity, 0);
            return;
        }
        System.out.println("xyz 点击发送");
        // The typed text is kept in topicId, which both checks below read.
        activity.topicId = activity.contentInput.getText().toString();
        if (TextUtils.isEmpty(activity.topicId)) {
            Toast.makeText(activity, "动态内容不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        if (activity.containsSensitiveWord(activity.topicId)) {
            return;
        }
        activity.showWaitingDialogWithListener(false, new PublishCancelListener(this));
        activity.startUpload(new PublishFilesListener(this));
    }
}
