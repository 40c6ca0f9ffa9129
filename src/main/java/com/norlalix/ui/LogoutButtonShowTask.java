/*
 * A Runnable that makes the SettingActivity's logoutButton visible; it must run on the UI thread
 * because it touches a view.
 */
package com.norlalix.ui;

import android.view.View;

class LogoutButtonShowTask implements Runnable {
    final SettingActivity activity;

    LogoutButtonShowTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only the logout button is revealed.
        this.activity.logoutButton.setVisibility(View.VISIBLE);
    }
}
