/*
 * Handles the sign-in reply. With state 0 and a non-null body, it reads userId from the JSON body
 * and reports success with that id. Any other state, or a null body, reports failure with the
 * state as payload. It stores nothing on the owning UserApi.
 */
package com.norlalix.user;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

class LoginCallback implements ResponseCallback {

    private final ResultCallback callback;
    final UserApi owner;
    
    LoginCallback(UserApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(int cmd, int state, String msg, String body) {
        if (state == 0 && body != null) {
            if(state == -1000){
                callback.onResult(true,state,null);
            }else{
                // getLongValue gives 0 when userId is absent from the body, so a success can carry
                // id 0.
                JSONObject json = JSON.parseObject(body);
                long userId = json.getLongValue("userId");
                if (callback != null) {
                    callback.onResult(true,state,userId);
                }
            }
        } else {
            if (callback != null) {
                callback.onResult(false,state,state);
            }
        }
    }

}
