package com.lidroid.xutils.http;

/**
 * Stand-in for xUtils 2 (not served by any registry): the result of a finished request.
 */
public class ResponseInfo<T> {

	/**
	 * Only result is kept here, unlike xUtils 2, which also gives the status code.
	 */
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
