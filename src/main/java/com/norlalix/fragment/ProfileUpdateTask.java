/*
 * Applies a MyZoneInfo to the slide menu header by setting the name, signature and avatar image on
 * the owning fragment's views; the fragment posts it with runOnUiThread so these view updates run
 * on the UI thread.
 */
package com.norlalix.fragment;

import com.quavimex.util.ImageLoader;
import com.norlalix.model.MyZoneInfo;

class ProfileUpdateTask implements Runnable {
    final SlideMenuFragment owner;
    private final MyZoneInfo info;

    ProfileUpdateTask(SlideMenuFragment slideMenuFragment, MyZoneInfo info) {
        this.owner = slideMenuFragment;
        this.info = info;
    }

    @Override
    public void run() {
        owner.nameView.setText(this.info.getName());
        owner.signatureView.setText(this.info.getAutograph());
        ImageLoader.setImage(owner.avatarView, this.info.getHeadportrait());
    }
}
