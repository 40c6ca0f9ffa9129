/*
 * Hides the Update_UserInfo waiting dialog once a login reply arrives, whatever the success flag
 * holds.
 */
package com.norlalix.ui;

class LoginUiTask implements Runnable {
    final LoginResultCallback owner;
    private final boolean success;

    LoginUiTask(LoginResultCallback owner, boolean success) {
        this.owner = owner;
        this.success = success;
    }

    @Override
    public void run() {
        this.owner.info.hideWaitingDialog();
    }
}
