/*
 * Click handler that opens the settings screen from the main activity.
 */
package com.norlalix.ui;

import android.view.View;

class MainButtonClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainButtonClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityRouter.openSetting(activity);
	}
}
