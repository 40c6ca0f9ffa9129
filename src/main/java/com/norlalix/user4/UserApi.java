package com.norlalix.user4;

import com.norlalix.model.Userinfo;
import com.norlalix.net.BaseApi;
import com.norlalix.net.RequestParams;
import com.norlalix.net.RequestParamsMap;
import com.norlalix.net.ResultCallback;

/**
 * Each method sends under its own numeric request id (3001 fetch, 3002 update) and hands the reply
 * to a matching callback class.
 */
public class UserApi extends BaseApi {

	public UserApi() {
		super("/user");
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
