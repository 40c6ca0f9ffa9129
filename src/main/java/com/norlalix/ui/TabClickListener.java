/*
 * Maps a tapped tab button, taken from its Integer tag, to a screen of the paged layout. Button 2
 * has no screen and only selects itself. Buttons 3 and 4 open login with request code 0 when no
 * one is logged in.
 */
package com.norlalix.ui;

import android.app.Activity;
import android.view.View;

/**
 * 按钮点击事件
 * 
 */
class TabClickListener implements View.OnClickListener {
	final MainActivity activity;

	TabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int clickBtn = (Integer) v.getTag();
		if (activity.currentTab == clickBtn) {
		}
		System.out.println("点击:" + clickBtn);
		if (clickBtn == 2) {
			activity.selectTab(2);
		} else {
			if (clickBtn > 2) {
				if (clickBtn == 3) {
					if (!MainActivity.isLoggedIn()) {
						ActivityRouter.openLogin((Activity) activity,
								0);
						return;
					}
				} else if (clickBtn == 4) {
					if (!MainActivity.isLoggedIn()) {
						ActivityRouter.openLogin((Activity) activity,
								0);
						return;
					}
				}
				// Buttons after 2 map to the screen one lower. Example: button 4 scrolls to screen
				// 3.
				clickBtn = clickBtn - 1;
			}
			System.out.println("点击切换到:" + clickBtn);
			activity.scrollLayout.scrollToScreen(clickBtn);
		}
	}
}
