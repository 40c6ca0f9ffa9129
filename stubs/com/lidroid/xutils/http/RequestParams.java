package com.lidroid.xutils.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for xUtils 2 (not served by any registry): query-string and multipart body parameters.
 */
public class RequestParams {

	final Map<String, String> query = new LinkedHashMap<String, String>();
	final Map<String, Object> body = new LinkedHashMap<String, Object>();

	public void addBodyParameter(String name, String value) {
		body.put(name, value);
	}

	public void addBodyParameter(String name, File file) {
		body.put(name, file);
	}

	public void addQueryStringParameter(String name, String value) {
		query.put(name, value);
	}
}
