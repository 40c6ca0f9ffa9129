/*
 * Opens the captured advertisement through ActivityRouter when the attached view is clicked, using
 * the home frame's activity as read at click time.
 */
package com.norlalix.frame;

import android.view.View;

import com.norlalix.model.Advertise;
import com.norlalix.ui.ActivityRouter;

class AdvertiseClickListener implements View.OnClickListener {

    final HomeFrame frame;
    private final Advertise advertise;

    AdvertiseClickListener(HomeFrame frame, Advertise advertise) {
        this.frame = frame;
        this.advertise = advertise;
    }

    @Override
    public void onClick(View v) {
        ActivityRouter.openAdvertise(frame.activity, advertise);
    }
}
