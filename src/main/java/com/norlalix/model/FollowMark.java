/*
 * Maps the two follow states to the ints 0 and 1 that ContentItem and ContentDetail store in
 * attentionMark.
 */
package com.norlalix.model;

public enum FollowMark {
	NO(0), YES(1);

	public final int value;

	private FollowMark(int type) {
		this.value = type;
	}
}
