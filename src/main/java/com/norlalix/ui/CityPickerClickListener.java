/*
 * Second step of a two-level place picker. A tap on a province records it on the activity, loads
 * that province's cities from CityDao, and reuses the shared builder to show a city list whose
 * handler completes the choice.
 */
package com.norlalix.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.norlalix.database.CityDao;

import java.util.List;

class CityPickerClickListener implements DialogInterface.OnClickListener {

	CityPickerClickListener(Update_UserInfo update_UserInfo, String[] provinceNames,
			CityDao cityDao, AlertDialog.Builder builder) {
		activity = update_UserInfo;
		this.provinceNames = provinceNames;
		this.cityData = cityDao;
		this.dialogBuilder = builder;
	}

	final Update_UserInfo activity;

	private final String[] provinceNames;

	private final CityDao cityData;

	private final AlertDialog.Builder dialogBuilder;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// which indexes provinceNames, so this array must keep the order of the items shown.
		activity.province = this.provinceNames[which];
		List<String> cities = this.cityData.getCities(activity.province);
		// The city list is copied to an array because setItems takes one. The same array goes to
		// the city handler, so tap indexes line up with the names.
		final String[] cityNames = cities
				.toArray(new String[cities.size()]);

		this.dialogBuilder.setTitle("选择城市");
		this.dialogBuilder.setItems(cityNames, new CityItemClickListener(this,
				cityNames));
		this.dialogBuilder.show();
	}

}
