/*
 * Callback that receives a success flag, an EmptyEnum state and a map of results keyed by
 * ListDataKey.
 */
package com.norlalix.listener;

import com.norlalix.enums.EmptyEnum;
import com.norlalix.enums.ListDataKey;

import java.util.Map;

public interface MapResultListener {
	public void onResult(boolean success, EmptyEnum state,
			Map<ListDataKey, Object> dataMap);
}
