package com.norlalix.ui;

class SettingProgressTask implements Runnable {
    final SettingActivity activity;

    SettingProgressTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 0 is View.VISIBLE. Only the logout button is revealed.
        this.activity.logoutButton.setVisibility(0);
    }
}
