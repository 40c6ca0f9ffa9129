/*
 * Fills the profile screen from the fetched user info: name, signature, region, the two icons and
 * the avatar. Each field shows placeholder text or the default image when its value is null. On
 * failure all three text fields and the avatar get placeholders, and the icons are left as they
 * were.
 */
package com.norlalix.ui;

import com.quavimex.util.ImageLoader;
import com.norlalix.R;
import com.norlalix.model.Userinfo;
import com.norlalix.net.ResultCallback;
import com.norlalix.database.CityDao;
import com.norlalix.database.DatabaseManager;

class UserInfoCallback implements ResultCallback {
	final InfoActivity activity;

	UserInfoCallback(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean result, int code, Object data) {
		if (result) {
			activity.userInfo = (Userinfo) data;

			if (activity.userInfo.getName() == null) {
				activity.nameText.setText("这个家伙很懒 还没有名字");
			} else {
				activity.nameText.setText(activity.userInfo.getName());
			}
			if (activity.userInfo.getAutograph() == null) {
				activity.signatureText.setText("这个家伙很懒 还没有签名");
			} else {
				activity.signatureText.setText(activity.userInfo.getAutograph());
			}

			// A null province shows the no-region text and skips the city lookup.
			CityDao cityDao = DatabaseManager.getDao(CityDao.class,
					CityDao.TYPE);
			// The province comes from the user's full city value through CityDao.
			activity.provinceName = cityDao.getProvinceName(activity.userInfo
					.getFullCity());
			if (activity.provinceName == null) {
				activity.regionText.setText("这个家伙很懒 还没有选择区域");
			} else {
				activity.cityName = cityDao.getCityName(activity.userInfo
						.getFullCity());
				// Example: province "X" and city "Y" show as "X Y".
				activity.regionText
						.setText(activity.provinceName + " " + activity.cityName);
			}
			// Only sex values 0 and 1 change the icons. Any other value leaves them as they were.
			if (activity.userInfo.getSex() == 0) {
				activity.levelIcon.setImageResource(R.drawable.male);
				activity.genderIcon.setImageResource(R.drawable.no_vip);
			} else if (activity.userInfo.getSex() == 1) {
				activity.levelIcon.setImageResource(R.drawable.no_vip);
				activity.genderIcon.setImageResource(R.drawable.male);
			}
			if (activity.userInfo.getHeadportrait() == null) {
				activity.avatarView.setImageResource(R.drawable.free);
			} else {
				// A non-null portrait is loaded through ImageLoader into the avatar view.
				ImageLoader.setImage(activity.avatarView, activity.userInfo
						.getHeadportrait());
			}
		} else {
			activity.nameText.setText("这个家伙很懒 还没有名字");
			activity.signatureText.setText("这个家伙很懒 还没有签名");
			activity.regionText.setText("这个家伙很懒 还没有选择区域");
			activity.avatarView.setImageResource(R.drawable.free);
		}
	}
}
