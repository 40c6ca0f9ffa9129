/*
 * After the title bar is set up, makes a SlideMenu the whole content view with its right slide
 * direction turned off; menu layouts and views are then added into it.
 */
package com.norlalix.ui;

import android.os.Bundle;
import android.view.View;

import com.norlalix.slidemenu.SlideMenu;
import com.norlalix.slidemenu.SlideMenuLayoutParams;

public class SlideMenuActivity extends BaseTitleActivity {

	public void setMenuLayout(int layout){
		// The menu is null until onCreate runs, so calls made earlier are ignored.
		if(slideMenu != null){
			getLayoutInflater().inflate(layout, slideMenu, true);
		}
	}

	public void addMenuView(View view, SlideMenuLayoutParams lp){
		if(slideMenu != null){
			slideMenu.addView(view, lp);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slideMenu = new SlideMenu(this);
		// Only FLAG_DIRECTION_RIGHT is cleared; any other direction bits already set are kept.
		int direction = slideMenu.getSlideDirection() & ~SlideMenu.FLAG_DIRECTION_RIGHT;
		slideMenu.setSlideDirection(direction);
		setContentView(slideMenu);
	}

	public SlideMenu getSlideMenu(){
		return slideMenu;
	}

	private SlideMenu slideMenu;
}
