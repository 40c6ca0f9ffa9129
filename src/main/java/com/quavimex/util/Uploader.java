/*
 * Contract for starting an upload of a file path and returning a cancel handle.
 */
package com.quavimex.util;

public interface Uploader {
	public Cancelable upload(String filename, ResultListener listener);
}
