package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2 (not served by any registry): a failed HTTP exchange.
 */
public class HttpException extends Exception {

	public HttpException(String message) {
		super(message);
	}

	public HttpException(Throwable cause) {
		super(cause);
	}
}
