/*
 * Handles a tap in the city list dialog by storing the chosen city on the activity and showing
 * province and city together in its city view.
 */
package com.norlalix.ui;

import android.content.DialogInterface;

class CityItemClickListener implements DialogInterface.OnClickListener {

	CityItemClickListener(
			CityPickerClickListener cityPickerClickListener,
			String[] cityNames) {
		listener = cityPickerClickListener;
		this.cityNames = cityNames;
	}

	final CityPickerClickListener listener;

	private final String[] cityNames;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes the same cityNames array that was given to setItems, so tap positions
		// match.
		listener.activity.city = this.cityNames[which];
		listener.activity.cityView.setText(listener.activity.province + " "
				+ listener.activity.city);
	}

}
