/*
 * Follows a video upload for PublishContentActivity. Progress and errors reach the activity's
 * handler as messages 2 and 1. A successful upload publishes the description with the uploaded
 * file as one video entry.
 */
package com.norlalix.ui;

import android.os.Message;

import com.quavimex.util.MediaType;
import com.norlalix.listeners.FileTransferAdapter;
import com.norlalix.model.FileInfo;

import java.util.ArrayList;
import java.util.List;

class UploadCallback extends FileTransferAdapter {
    final PublishClickListener owner;
    private final String content;

    UploadCallback(PublishClickListener owner, String content) {
        this.owner = owner;
        this.content = content;
    }

    @Override
    public void onResult(int errorCode, String info, String filePath, String extra) {
        System.out.println(filePath);
        // A refused upload ends as an error does: the dialog hides and nothing is published.
        if (errorCode != 0) {
            onError(null);
            return;
        }
        List<FileInfo> files = new ArrayList<FileInfo>();
        FileInfo fileInfo = new FileInfo();
        fileInfo.setFilePath(filePath);
        fileInfo.setFileType(MediaType.Video.code);
        files.add(fileInfo);
        // Publishing goes through the activity's uploader, and PublishResultCallback receives its
        // reply.
        this.owner.activity.uploader.publishContent(this.content, null, files, new PublishResultCallback(this));
    }

    @Override
    public void onProgress(long total, long progress) {
        Message msg = this.owner.activity.handler.obtainMessage();
        msg.what = 2;
        // arg1 and arg2 only hold ints, so the long sizes fit only up to Integer.MAX_VALUE bytes;
        // total goes in arg1 and progress in arg2.
        msg.arg1 = ((int)total);
        msg.arg2 = ((int)progress);
        this.owner.activity.handler.sendMessage(msg);
    }

    @Override
    public void onError(Exception e) {
        Message msg = this.owner.activity.handler.obtainMessage();
        msg.what = 1;
        // Message 1 carries no detail, so the exception itself is not passed on.
        this.owner.activity.handler.sendMessage(msg);
    }
}
