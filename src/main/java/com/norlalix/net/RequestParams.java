/*
 * Abstract holder of request parameters: callers fill it through the put methods, and
 * BaseApi.request reads the map through the package-level getParams.
 */
package com.norlalix.net;

import java.util.List;
import java.util.Map;

public abstract class RequestParams {

	public abstract void putString(String key, String val);
	public abstract void putInt(String key, int val);
	public abstract void putLong(String key, long val);
	public abstract void putList(String key, List<? extends ListItem> list);
	
	abstract protected Map<String, Object> getParams();
}
