package com.norlalix.ui;

import android.view.View;

class SettingProgressTask implements Runnable {
    final SettingActivity activity;

    SettingProgressTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only the logout button is revealed.
        this.activity.logoutButton.setVisibility(View.VISIBLE);
    }
}
