/*
 * Shows a full-width popup that runs from the anchor's top edge to the bottom of the display. Its
 * background is either the popup color or transparent, and it uses the Popup animation.
 */
package com.norlalix.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.norlalix.R;

public class PopupHelper {

	public static PopupWindow showPopupWindow(Activity activity, View anchor, View view, boolean transparency) {
		int[] location = new int[2];
		anchor.getLocationInWindow(location);
		int startY = location[1] + 0;
		// The height is the display height minus the anchor's y in the window. For example, a
		// 1920-pixel display with the anchor at 300 gives a popup 1620 pixels tall.
		int height = activity.getWindowManager().getDefaultDisplay().getHeight() - startY;
		PopupWindow popup = new PopupWindow(view, LayoutParams.MATCH_PARENT, height);
		if (!transparency) {
			popup.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.bg_popup_window)));
		} else {
			popup.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
		}
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);
		popup.setAnimationStyle(R.style.Popup);
		// Placing it with TOP gravity and y set to startY lines its top up with the anchor's top.
		popup.showAtLocation(anchor, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, startY);
		return popup;
	}
}
