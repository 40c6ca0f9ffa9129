/*
 * Dismisses the activity's popupWindow, if one is set, when the back key arrives. It returns false
 * every time, so the key event is never marked as consumed.
 */
package com.norlalix.ui;

import android.view.KeyEvent;
import android.view.View;

class DialogKeyListener implements View.OnKeyListener {

	DialogKeyListener(ViewPagerActivity viewPagerActivity) {
		activity = viewPagerActivity;
	}

	final ViewPagerActivity activity;

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (activity.popupWindow != null) {
				activity.popupWindow.dismiss();
				return false;
			}
		}
		return false;
	}
}
