/*
 * Couples a SlideMenu to a clickable view: each click opens or closes the menu, and closing
 * narrows the slide direction and broadcasts a SLIDEMENU event. The constructor registers this
 * object with the menu, so state changes arrive here from then on.
 */
package com.norlalix.listener.menu;

import android.view.View;

import com.norlalix.enums.ActionType;
import com.norlalix.listeners.SlideMenuAdapter;
import com.norlalix.slidemenu.SlideMenu;
import com.norlalix.ui.BaseActivity;

public class SlideMenuClickListener extends SlideMenuAdapter implements android.view.View.OnClickListener {

    private SlideMenu slideMenu;

    public SlideMenuClickListener(SlideMenu menu) {
        slideMenu = menu;
        slideMenu.setOnSlideStateChangeListener(this);
    }

    @Override
    public void onStateChanged(int newState) {
        if (newState != SlideMenu.STATE_CLOSE) {
            return;
        } else {
            // On close only the left direction stays allowed.
            slideMenu.setSlideDirection(SlideMenu.FLAG_DIRECTION_LEFT);
            // Sent only when the state becomes closed; every other state returns without changes.
            BaseActivity.dispatchEvent(ActionType.SLIDEMENU, null);
            return;
        }
    }


    @Override
    public void onClick(View v) {
        // The right direction is allowed again before toggling.
        int newDir = slideMenu.getSlideDirection() | SlideMenu.FLAG_DIRECTION_RIGHT;
        slideMenu.setSlideDirection(newDir);
        if (slideMenu.isOpen())
            slideMenu.close(true);
        else
            slideMenu.open(false, true);
    }

}
