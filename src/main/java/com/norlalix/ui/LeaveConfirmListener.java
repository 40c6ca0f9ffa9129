/*
 * Handles the confirm button of a leave dialog by reading state from the Update_UserInfo activity
 * it holds; the dialog and the pressed button index are not used.
 */
package com.norlalix.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Confirm action of the leave dialog; what it does depends on activity.state.
 */
class LeaveConfirmListener implements DialogInterface.OnClickListener {

	LeaveConfirmListener(Update_UserInfo update_UserInfo) {
		activity = update_UserInfo;
	}

	final Update_UserInfo activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// State 0 clears the saved password before refreshAccount(-1). States other than 0 and 1
		// do nothing.
		if (activity.state == 0) {
			// 注册模式，清除保存的密码
			SharedPreferences preferences = activity.getSharedPreferences(
					"config", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			// A null value removes the password key from the config preferences, and commit writes
			// it synchronously before refreshAccount runs.
			editor.putString("password", null);
			editor.commit();

			activity.refreshAccount(-1);
		} else if (activity.state == 1) {
			// 修改模式, 直接退出
			activity.finishActivity();

		}

	}

}
