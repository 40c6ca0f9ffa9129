/*
 * Keeps the tab bar in step with the paged layout by mapping each screen index to a button index.
 * Example: screens 0 and 1 select buttons 0 and 1, and screen 2 selects button 3.
 */
package com.norlalix.ui;

import com.norlalix.scalllayout.OnScreenChangeListener;

/**
 * 主页变化监听事件
 * 
 */
class TabChangeListener implements OnScreenChangeListener {
	final MainActivity activity;

	TabChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScreenChange(int whichScreen) {
		System.out.println("改变:" + whichScreen);
		// 第 2 个按钮不对应页面，之后的按钮序号比页面序号大 1
		if (whichScreen >= 2) {
			whichScreen += 1;
		}
		System.out.println("设置btn:" + whichScreen);
		activity.selectTab(whichScreen);
	}
}
