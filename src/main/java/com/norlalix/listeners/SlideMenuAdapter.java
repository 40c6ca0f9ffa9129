/*
 * Implements SlideMenuListener with empty methods, so offset and state changes are ignored unless
 * a subclass overrides them.
 */
package com.norlalix.listeners;

import com.norlalix.slidemenu.SlideMenuListener;

public class SlideMenuAdapter implements SlideMenuListener {

	@Override
	public void onOffsetChanged(float offset) {

	}

	@Override
	public void onStateChanged(int state) {

	}

}
