/*
 * Closes the activity's menu popup on the back key. It returns false, so the key event is not
 * consumed and is handled further.
 */
package com.norlalix.ui;

import android.view.KeyEvent;
import android.view.View;

class KeyDismissListener implements View.OnKeyListener {
	final EditContentActivity activity;

	KeyDismissListener(EditContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && activity.menuPopup != null) {
			activity.menuPopup.dismiss();
		}
		return false;
	}
}
