/*
 * Handles taps on the slide menu's avatar: a logged-out user is sent to the login screen and a
 * logged-in one to their own user zone, both started from the owning fragment's activity.
 */
package com.norlalix.fragment;

import android.view.View;

import com.norlalix.ui.ActivityRouter;
import com.norlalix.ui.BaseActivity;

class AvatarClickListener implements View.OnClickListener {
    final SlideMenuFragment owner;

    AvatarClickListener(SlideMenuFragment slideMenuFragment) {
        this.owner = slideMenuFragment;
    }

    @Override
    public void onClick(View v) {
        if (!BaseActivity.isLoggedIn()) {
            ActivityRouter.openLogin(owner.activity, 0);
        } else {
            ActivityRouter.openUserZone(owner.activity, BaseActivity.getMyUserId(), 2);  
        }
    }
}
