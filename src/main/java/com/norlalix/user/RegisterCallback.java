/*
 * Handles the reply to the request UserApi.register sends under command 11002. With state 0 and a
 * body, it parses userId and chcode, stores them on the owning UserApi as login user id and
 * session code, then reports success with the id. Any other state, or a null body, reports failure
 * with a null payload.
 */
package com.norlalix.user;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

class RegisterCallback implements ResponseCallback {

    private final ResultCallback callback;
    final UserApi owner;
    
    RegisterCallback(UserApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(int cmd, int state, String msg, String body) {
        if(state == 0 && body !=null){
            if(state == -1000){
                callback.onResult(true,state,null);
            }else{
                System.out.println("cmd:" + cmd + " state:" + state + " msg:" + msg + " body:" + body);
                JSONObject json = JSON.parseObject(body);
                long userId = json.getLongValue("userId");
                String chcode = json.getString("chcode");
                // The owner is updated before the callback runs, so code inside the callback
                // already sees the new user id and session code.
                owner.setLoginUserId(userId);
                owner.setSessionCode(chcode);
                if (callback != null) {
                    callback.onResult(true,state,userId);
                }
            }
        }else{
            if (callback != null) {
                // Failure passes null as payload, unlike LoginCallback, which passes the state;
                // the state still arrives as the second argument.
                callback.onResult(false,state,null);
            }
        }
    }

}
