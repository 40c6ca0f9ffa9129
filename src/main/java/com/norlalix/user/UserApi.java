package com.norlalix.user;

import com.norlalix.model.Userinfo;
import com.norlalix.net.BaseApi;
import com.norlalix.net.RequestParams;
import com.norlalix.net.RequestParamsMap;
import com.norlalix.net.ResultCallback;

/**
 * Each call sends a fresh parameter map with a numeric command code: 11001 creates an account (the
 * register screen calls it as login), 11002 signs in and sets the session (the login screen and the
 * stored-credential start call it as register), 11003 changes the password, 3001 fetches and 3002
 * updates a user's details. It wraps the caller's callback, which may be null.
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

	/**
	 * 获取用户详情信息
	 * 
	 * @param userId
	 * @param callback
	 */
	public void getUserInfo(long userId, ResultCallback callback) {
		RequestParams params = new RequestParamsMap();
		params.putLong("userId", userId);
		request(3001, params, new GetUserInfoCallback(this, callback));
	}

	/**
	 * 修改用户详情信息
	 * 
	 * @param userinfo
	 * @param callback
	 */
	public void updateUserInfo(Userinfo userinfo, ResultCallback callback) {
		RequestParams params =  new RequestParamsMap();
		// userinfo must not be null; all eleven fields are read from it and sent together in one
		// 3002 request.
		params.putLong("userId",					userinfo.getUserId() );
		params.putString("headportrait",		userinfo.getHeadportrait() );
		params.putInt("sex",						userinfo.getSex() );
		params.putLong("birthday",			userinfo.getBirthday() );
		params.putString("hobby",				userinfo.getHobby() );
		params.putString("nickname",			userinfo.getNickname() );
		params.putInt("cityId",					userinfo.getCityId() );
		params.putString("autograph",			userinfo.getAutograph() );
		params.putString("backgroundPic",	userinfo.getBackgroundPic() );
		params.putString("name",					userinfo.getName() );
		params.putInt("cityDistrictId",		userinfo.getCityDistrictId() );
		System.out.println(getClass().getSimpleName()+":updateUserInfo()");
		request(3002, params,  new UpdateUserInfoCallback(this, callback));
	}
}
