/*
 * Handles the profile save response. It first closes and clears any progress dialog, then on
 * success acts by state. State 0 shows a toast, sets finished and fetches the user's zone, whose
 * handler later opens the zone. State 1 shows a toast and finishes the activity. Failure only
 * shows a toast.
 */
package com.norlalix.ui;

import android.widget.Toast;

import com.norlalix.enums.ActionType;
import com.norlalix.model.Userinfo;
import com.norlalix.net.ResultCallback;
import com.norlalix.zone.UserZoneApi;

class UserInfoUpdateListener implements ResultCallback {

	UserInfoUpdateListener(Update_UserInfo update_UserInfo, Userinfo userinfo) {
		activity = update_UserInfo;
		this.userinfo = userinfo;
	}

	final Update_UserInfo activity;

	private final Userinfo userinfo;

	@Override
	public void onResult(boolean success, int errorcode, Object result) {
		System.out.println("updateUserInfo-------onResult");
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
			// Clearing the field makes the next save build a new dialog.
			activity.progressDialog = null;
		}
		if (success) {
			if (activity.state == 0) {
				// 注册模式
				Toast.makeText(activity, "填写成功", Toast.LENGTH_SHORT).show();
				activity.finished = true;
				UserZoneApi zoneApi = new UserZoneApi();
				zoneApi.getMyZone(new UserInfoFetchListener(this));
				System.out.println("userId2:" + activity.userId);
			} else if (activity.state == 1) {
				// 修改模式，提示信息
				Toast.makeText(activity, "修改成功", Toast.LENGTH_LONG).show();

				System.out.println("xxxxx");
				activity.finishActivity();

			}
			// SAVEING is dispatched once on every success, whatever the state.
			Update_UserInfo.dispatchEvent(ActionType.SAVEING, userinfo);
		} else {
			Toast.makeText(activity, "修改失败", Toast.LENGTH_LONG).show();
		}
	}

}
