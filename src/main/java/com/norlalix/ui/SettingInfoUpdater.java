/*
 * Fills the settings screen header with the signed-in user's profile. It hides the login hint,
 * shows the name and autograph views with their text, and loads the avatar from the profile's
 * headportrait address through ImageLoader.
 */
package com.norlalix.ui;

import android.view.View;

import com.quavimex.util.ImageLoader;
import com.norlalix.model.MyZoneInfo;

class SettingInfoUpdater implements Runnable {
    final SettingActivity activity;
    private final MyZoneInfo info;

    SettingInfoUpdater(SettingActivity activity, MyZoneInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        // The login hint is replaced by the name and the autograph.
        this.activity.loginHintView.setVisibility(View.GONE);
        this.activity.nameView.setVisibility(View.VISIBLE);
        this.activity.autographView.setVisibility(View.VISIBLE);
        this.activity.nameView.setText(this.info.getName());
        this.activity.autographView.setText(this.info.getAutograph());
        ImageLoader.setImage(this.activity.avatarView, this.info.getHeadportrait());
    }
}
