/*
 * Single-method callback that hands a text string to whoever implements it.
 */
package com.norlalix.view;

public interface HintListener {
	
	public void setText(String text);
	
}
