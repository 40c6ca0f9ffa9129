/*
 * Closes the photo popup of Update_UserInfo when the back key reaches the view this listener is
 * attached to.
 */
package com.norlalix.ui;

import android.view.KeyEvent;
import android.view.View;

class UserInfoKeyListener implements View.OnKeyListener {
    final Update_UserInfo info;

    UserInfoKeyListener(Update_UserInfo info) {
        this.info = info;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Returning false lets the key continue to normal handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && this.info.photoPopup != null) {
            this.info.photoPopup.dismiss();
        }

        return false;
    }
}
