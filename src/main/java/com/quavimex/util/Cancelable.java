/*
 * Handle for stopping an upload or download that is in progress.
 */
package com.quavimex.util;

public interface Cancelable {
	public void cancel();
}
