/*
 * Handles the combined data that arrives after sign-in. It hides the waiting dialog on the UI
 * thread, and on success saves the credentials and stores follow, square, advert and top-square
 * data with ActivityRouter. It then broadcasts events so open screens refresh, flags a reload for
 * the next resume, and fetches the user's profile through LoginUserInfoCallback. On failure only
 * the posted runnable acts, showing a prompt.
 */
package com.norlalix.ui;

import com.base.util.Md5Util;
import com.norlalix.enums.ActionType;
import com.norlalix.enums.DataKey;
import com.norlalix.enums.EmptyEnum;
import com.norlalix.enums.ListDataKey;
import com.norlalix.listener.MapResultListener;
import com.norlalix.model.FollowItem;
import com.norlalix.model.MyZoneInfo;
import com.norlalix.user.UserApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class LoginDataCallback implements MapResultListener {
	final LoginActivity activity;
	private final long userId;

	LoginDataCallback(LoginActivity activity, long userId) {
		this.activity = activity;
		this.userId = userId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(boolean result,
			EmptyEnum code, Map<ListDataKey, Object> data) {
		// Posted first and for both outcomes, so the dialog closes even on failure. The work below
		// still runs on whichever thread called onResult.
		activity.runOnUiThread(new LoginDoneRunnable(this, result));
		if (result) {
			// 保存账号名和密码: the password is kept only as the MD5 that signing in sends
			activity.saveCredentials(activity, activity.email,
					Md5Util.md5(activity.password));
			List<FollowItem> followData = (List<FollowItem>) data
					.get(ListDataKey.FollowData);
			@SuppressWarnings("unused")
			long prevSquareTime = (Long) data.get(ListDataKey.SquareTime);
			List<Object> squareData = (List<Object>) data
					.get(ListDataKey.SquareData);
			ActivityRouter.putExtra(DataKey.FollowData, followData);
			long followTime = System.currentTimeMillis();
			ActivityRouter.putExtra(DataKey.FollowTime, followTime);
			ActivityRouter.putExtra(DataKey.SquareData, squareData);

			@SuppressWarnings("unused")
			List<?> topicData = (List<?>) data
					.get(ListDataKey.TopicData);
			@SuppressWarnings("unused")
			Map<?, ?> participants = (Map<?, ?>) data
					.get(ListDataKey.ParticipantData);
			List<?> advertiseData = (List<?>) data
					.get(ListDataKey.AdvertiseData);
			ActivityRouter.putExtra(DataKey.AdvertiseData,
					advertiseData);
			List<Object> topSquareData = (List<Object>) data
					.get(ListDataKey.TopSquareData);
			ActivityRouter.putExtra(DataKey.TopSquareData,
					topSquareData);
			BaseActivity.setSessionKey(activity.email);
			// Top items come before the regular square items. Null lists become empty so addAll
			// does not throw.
			List<Object> sumList = new ArrayList<Object>(); 
			if (topSquareData == null) {
				topSquareData = new ArrayList<Object>(); 
			}
			if (squareData == null) {
				squareData = new ArrayList<Object>();
			}
			sumList.addAll(topSquareData);
			sumList.addAll(squareData);
			// Each event goes to the first static listener that accepts it, in the order added.
			LoginActivity.dispatchEvent(ActionType.UPDATA_FOLLOWLIST, followData);
			LoginActivity.dispatchEvent(ActionType.SQUAREDATA, sumList);
			LoginActivity.dispatchEvent(ActionType.SETTING, null);
			MyZoneInfo myZoneInfo = LoginActivity.getMyZoneInfo();
			LoginActivity.dispatchEvent(ActionType.MODIFY_USERINFO, myZoneInfo);
			LoginActivity.dispatchEvent(ActionType.LOGIN_ISFOLLOW, followData);
			// Makes the next onResume reload the account data.
			BaseActivity.setNeedReload(true);
			UserApi api = new UserApi();
			api.getUserInfo(userId,
					new LoginUserInfoCallback(LoginDataCallback.this, userId));
		}
	}
}
