/*
 * Callback interface whose one method receives the page index after ScrollLayout has clamped it.
 */
package com.norlalix.scalllayout;

/**
 * Told which page ScrollLayout moved to.
 */
public interface OnScreenChangeListener {
	void onScreenChange(int whichScreen);
}
