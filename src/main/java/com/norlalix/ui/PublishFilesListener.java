/*
 * Callback for the temporary-file load started from EditPublishClickListener. It reaches the
 * activity through outer.activity and either hands the files to submitPost or signals that
 * activity's handler.
 */
package com.norlalix.ui;

import android.os.Message;
import android.widget.Toast;

import com.norlalix.listener.TmpFileListener;
import com.norlalix.model.bean.TmpFile;

import java.util.List;

class PublishFilesListener implements TmpFileListener {
    final EditPublishClickListener outer;
    PublishFilesListener(EditPublishClickListener outer) { this.outer = outer; }

    @Override
    public void onTmpFilesLoaded(boolean success, List<TmpFile> files) {
        // Message 1 is sent on every path except a successful load with files.
        if (!success) {
            // dispatchMessage runs the handler at once on the calling thread, not through the
            // queue.
            Message msg = outer.activity.handler.obtainMessage();
            msg.what = 1;
            outer.activity.handler.dispatchMessage(msg);
        } else if (success && files != null) {
            System.out.println("xyz 发布动态");
            // An empty but non-null list also takes this path and reaches submitPost.
            outer.activity.submitPost(files);
        } else {
            Message msg = outer.activity.handler.obtainMessage();
            msg.what = 1;
            outer.activity.handler.dispatchMessage(msg);
            // A success with a null list is the only case that also shows a long failure toast.
            Toast.makeText(outer.activity, "动态 发布失败", Toast.LENGTH_LONG).show();
        }
    }
}
