/*
 * Handles taps on the edit page's attachment grid: in image mode the cell past the last attachment
 * opens the media menu, a video cell opens the player on its source path, and an image cell opens
 * the local viewer over all image paths, with deletions coming back through
 * EditItemResultListener.
 */
package com.norlalix.ui;

import android.view.View;
import android.widget.AdapterView;

import com.norlalix.model.FileType;
import com.norlalix.model.bean.TmpFile;
import com.norlalix.view.VideoCoverView;

class EditItemClickListener implements AdapterView.OnItemClickListener {
    final EditContentActivity activity;
    EditItemClickListener(EditContentActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // A position equal to the attachment count is the cell after the last attachment.
        if (position == activity.attachments.size()
                && activity.fileType == FileType.IMG) {
            activity.showMediaMenu();
        } else {
            VideoCoverView wrapper = (VideoCoverView) view;
            if (wrapper.isVideo()) {
                TmpFile file = activity.attachments.get(position);
                ActivityRouter.openVideoPlay(activity, file.getSrcPath());
            } else {
                String[] paths = EditContentActivity.collectImagePaths(activity.attachments);
                ActivityRouter.openImageViewer(activity, paths, position, true, true, 0,
                        new EditItemResultListener(this));
            }
        }
    }
}
