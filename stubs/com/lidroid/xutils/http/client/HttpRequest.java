package com.lidroid.xutils.http.client;

/**
 * Stand-in for xUtils 2 (not served by any registry): the request methods HttpUtils sends.
 */
public class HttpRequest {

	public enum HttpMethod {
		/**
		 * Only GET and POST exist here; xUtils 2 has more methods.
		 */
		GET, POST
	}
}
