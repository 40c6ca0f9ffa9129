package com.norlalix;

/**
 * Fields are in name order, not ID order: date is entry 1 and emotion_array is entry 0.
 */
public final class R$array {
	public static final int date = 0x7f0c0001;
	public static final int emotion_array = 0x7f0c0000;
}
