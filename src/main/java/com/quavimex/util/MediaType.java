/*
 * Media kinds with integer codes; BaseUploader compares mediaType against code.
 */
package com.quavimex.util;

public enum MediaType {
	Image(0), Video(1), Audio(2);
	public final int code;

	MediaType(int code) {
		this.code = code;
	}
}
