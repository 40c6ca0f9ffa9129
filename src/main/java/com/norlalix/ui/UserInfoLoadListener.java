/*
 * Fills the edit-profile screen from loaded user info: the avatar, the name and signature fields,
 * a province and city label looked up from the full city code, and the sex buttons. A null name or
 * signature shows a hint instead of text. A failed call, or a result that is not a Userinfo, fills
 * placeholder hints, an unknown place label and the default avatar.
 */
package com.norlalix.ui;

import com.norlalix.R;
import android.util.Log;

import com.quavimex.util.ImageLoader;
import com.norlalix.model.Userinfo;
import com.norlalix.net.ResultCallback;
import com.norlalix.database.CityDao;

class UserInfoLoadListener implements ResultCallback {

	private final CityDao cityData;

	UserInfoLoadListener(Update_UserInfo update_UserInfo, CityDao cityDao) {
		activity = update_UserInfo;
		this.cityData = cityDao;
	}

	final Update_UserInfo activity;

	@Override
	public void onResult(boolean success, int errorcode, Object result) {
		if (success && result instanceof Userinfo) {
			activity.userInfo = (Userinfo) result;

			ImageLoader.setImage(activity.avatarImage,
					activity.userInfo.getHeadportrait());

			if (activity.userInfo.getName() == null) {
				activity.nameInput.setHint("还没有名字");
			} else {
				activity.nameInput.setText(activity.userInfo.getName());
			}

			if (activity.userInfo.getAutograph() == null) {
				activity.signatureInput.setHint("还没有签名");
			} else {
				activity.signatureInput.setText(activity.userInfo.getAutograph());
			}

			// In state 0 any stored code is replaced with the default; in other states only a code
			// of 0 is replaced.
			if (activity.state == 0 || activity.userInfo.getFullCity() == 0) {
				// 默认上海
				activity.userInfo.setFullCity( 310000);
			}

			
			// Both names come from the same code and are kept on the activity, where the city
			// picker handlers also write them.
			activity.province = this.cityData.getProvinceName(activity.userInfo
					.getFullCity());
			activity.city = this.cityData.getCityName(activity.userInfo
					.getFullCity());

			activity.cityView.setText(activity.province + " " + activity.city);

			// Sex 0 checks male and 1 female; any other value leaves both buttons as they were.
			if (activity.userInfo.getSex() == 0) {
				activity.maleButton.setChecked(true);
			} else if (activity.userInfo.getSex() == 1) {
				activity.femaleButton.setChecked(true);
			}
			// A null headportrait shows the bundled default image; otherwise the image is loaded
			// from its URL.
			if (activity.userInfo.getHeadportrait() == null) {
				activity.avatarImage.setImageResource(R.drawable.userhead);
			} else {
				ImageLoader.setImage(activity.avatarImage,
						activity.userInfo.getHeadportrait());
			}
		} else {
			activity.nameInput.setHint("还没有名字");
			activity.signatureInput.setHint("还没有签名");
			activity.cityView.setText("未知");
			activity.avatarImage.setImageResource(R.drawable.userhead);
			Log.e("Update_UserInfo", "getUserInfo() error");
		}
	}

}
