/*
 * Callback interface that SlideMenu calls, offset first and state second, on each open or close.
 */
package com.norlalix.slidemenu;

/**
 * Told when the slide menu's state changes (SlideMenu.STATE_*) and how far it is open (0 to 1).
 */
public interface SlideMenuListener {
	void onStateChanged(int state);

	void onOffsetChanged(float offset);
}
