package com.norlalix.user;

import com.norlalix.net.BaseApi;
import com.norlalix.net.RequestParams;
import com.norlalix.net.RequestParamsMap;
import com.norlalix.net.ResultCallback;

/**
 * Each call sends a fresh parameter map with a numeric command code: 11001 creates an account (the
 * register screen calls it as login), 11002 signs in and sets the session (the login screen and the
 * stored-credential start call it as register), 11003 changes the password. It wraps the caller's
 * callback, which may be null.
 */
public class UserApi extends BaseApi {

    public UserApi() {
        super("/user");
    }

    public void login(String account, String password, ResultCallback callback) {
        RequestParams params = new RequestParamsMap();
        params.putString("account", account);
        params.putString("password", password);
        this.request(11001, params, new LoginCallback(this, callback));
    }

    public void register(String account, String password, ResultCallback callback) {
        RequestParams params = new RequestParamsMap();
        params.putString("account", account);
        params.putString("password", password);
        this.request(11002, params, new RegisterCallback(this, callback));
    }
    
    public void changePassword(String account, String newPassword, ResultCallback callback) {
        RequestParams params = new RequestParamsMap();
        params.putString("account", account);
        params.putString("newPassword", newPassword);
        this.request(11003, params, new ChangePasswordCallback(this, callback));
    }
}
