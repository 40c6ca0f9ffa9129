/*
 * Callback contract for reporting a caught exception to a logging sink.
 */
package com.b.log;

public interface ErrorHandler {
	void handleError(Exception e);
}
