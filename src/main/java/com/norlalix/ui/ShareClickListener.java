/*
 * Opens the video player for the publish screen's current video path when the bound view is
 * tapped.
 */
package com.norlalix.ui;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final PublishContentActivity activity;

    ShareClickListener(PublishContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityRouter.openVideoPlay(this.activity, this.activity.videoPath);
    }
}
