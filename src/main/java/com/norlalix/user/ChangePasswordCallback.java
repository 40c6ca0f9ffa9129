/*
 * Turns the server's reply to a password change into one ResultCallback call. A nonzero state
 * reports failure with the state itself as payload; state 0 reports success with Boolean true. A
 * null callback is skipped on both of these paths, and cmd, msg and body are not read.
 */
package com.norlalix.user;

import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

class ChangePasswordCallback implements ResponseCallback {

    private final ResultCallback callback;
    final UserApi owner;

    ChangePasswordCallback(UserApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(int cmd, int state, String msg, String body) {
        if (state != 0){
            if (callback != null) {
                callback.onResult(false, state, state);
            }
            return;
        }
        if(state == -1000){
            callback.onResult(true,state,null);
        }else{
            if (callback != null) {
                callback.onResult(true, state, true);
            }
        }
    }

}
