/*
 * Each source carries a fixed int value from 0 to 3, for use wherever a number is needed instead
 * of the constant.
 */
package com.norlalix.enums;

public enum PickSource {
	PICK_PHOTO(0), PICK_VIDEO(1), TAKE_PHOTO(2), RECORD_VIDEO(3);
	public final int value;

	PickSource(int value) {
		this.value = value;
	}

}
