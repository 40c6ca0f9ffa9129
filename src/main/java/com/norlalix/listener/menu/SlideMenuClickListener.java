package com.norlalix.listener.menu;

import android.view.View;

import com.norlalix.enums.ActionType;
import com.norlalix.listeners.SlideMenuAdapter;
import com.norlalix.slidemenu.SlideMenu;
import com.norlalix.ui.BaseActivity;

/**
 * Opens or closes the slide menu on click, and registers itself as the menu's state listener.
 */
public class SlideMenuClickListener extends SlideMenuAdapter implements android.view.View.OnClickListener {

    private SlideMenu slideMenu;

    public SlideMenuClickListener(SlideMenu menu) {
        slideMenu = menu;
        slideMenu.setOnSlideStateChangeListener(this);
    }

    @Override
    public void onStateChanged(int newState) {
        if (newState != 1) {
            return;
        } else {
            // Only state 1 is handled. -3 clears bit 2, so 1 & -3 sets the direction to 1.
            slideMenu.setSlideDirection(newState & (-3));
            BaseActivity.dispatchEvent(ActionType.SLIDEMENU, null);
            return;
        }
    }


    @Override
    public void onClick(View v) {
        // Bit 2 is set on the current direction before toggling, e.g. 1 becomes 3.
        int newDir = slideMenu.getSlideDirection() | 2;
        slideMenu.setSlideDirection(newDir);
        if (slideMenu.isOpen())
            slideMenu.close(true);
        else
            slideMenu.open(false, true);
    }

}
