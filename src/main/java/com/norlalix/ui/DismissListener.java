/*
 * When the popup closes, clears the selected state of the main activity's girlTab view.
 */
package com.norlalix.ui;

import android.widget.PopupWindow;

class DismissListener implements PopupWindow.OnDismissListener {
	final MainActivity activity;

	DismissListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.girlTab.setSelected(false);
	}
}
