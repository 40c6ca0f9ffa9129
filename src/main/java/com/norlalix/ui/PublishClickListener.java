/*
 * Starts publishing a recorded video. It shows a waiting dialog, reads the description text and
 * uploads the video file, handing the text to UploadCallback to publish once the upload ends.
 */
package com.norlalix.ui;

import android.view.View;

import com.quavimex.util.VideoUploader;

class PublishClickListener implements View.OnClickListener {
    final PublishContentActivity activity;

    PublishClickListener(PublishContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showDefaultWaitingDialog();
        String content = this.activity.descriptionEdit.getText().toString();
        VideoUploader uploader = new VideoUploader();
        uploader.upload(this.activity.videoPath, new UploadCallback(this, content));
    }
}
