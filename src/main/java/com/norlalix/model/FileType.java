/*
 * Maps each file kind to the int code stored in its value field, 0 through 3.
 */
package com.norlalix.model;

public enum FileType {
	IMG(0), VIDEO(1), AUDIO(2), ANY(3);

	public final int value; // 内容类型

	private FileType(int type) {
		this.value = type;
	}

}
