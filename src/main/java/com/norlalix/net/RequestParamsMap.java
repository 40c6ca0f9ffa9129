/*
 * RequestParams backed by a HashMap. Each put stores the value under its key and replaces any
 * earlier value, so putting "userId" twice keeps the last one.
 */
package com.norlalix.net;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestParamsMap extends RequestParams {

	private Map<String, Object> params;

	public RequestParamsMap() {
		params = new HashMap<String, Object>();
	}

	@Override
	protected Map<String, Object> getParams() {
		return params;
	}

	@Override
	public void putString(String key, String val) {
		params.put(key, val);
	}

	@Override
	public void putInt(String key, int val) {
		// Ints and longs are boxed, so JsonRequest writes them as JSON numbers.
		params.put(key, val);
	}

	@Override
	public void putList(String key, List<? extends ListItem> list) {
		params.put(key, list);
	}

	@Override
	public void putLong(String key, long val) {
		params.put(key, val);
	}

}
