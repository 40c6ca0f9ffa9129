/*
 * Gives the ints 0 and 1 for the not-liked and liked states, each read through value.
 */
package com.norlalix.model;

public enum LikeMark {
	NO(0), YES(1);

	public final int value;

	private LikeMark(int type) {
		this.value = type;
	}

}
