/*
 * Stores the square content list and its timestamp for HomeDataLoader. Both are cached on success
 * and read back on failure, and then one finished load is counted.
 */
package com.norlalix.ui.loader;

import com.alibaba.fastjson.JSON;
import com.norlalix.enums.ListDataKey;
import com.norlalix.model.ContentItem;
import com.norlalix.net.ResultCallback;
import com.norlalix.util.PreferencesHelper;

import java.util.List;

class SquareCallback implements ResultCallback {
	final HomeDataLoader owner;

	SquareCallback(HomeDataLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(boolean succeed, int resultCode, Object data) {
		List<ContentItem> squareData = null;
		PreferencesHelper cache = new PreferencesHelper(this.owner.context,
				"square");
		// Stays 0 when the cache cannot be parsed, since the parse throws before the time is read.
		long squareTime = 0;
		if (succeed) {// 刷新成功
			squareData = (List<ContentItem>) data;
			cache.putString("square", JSON.toJSONString(squareData));
			squareTime = System.currentTimeMillis();
			cache.putLong("square_time", squareTime);

		} else {// 失败后从cache加载
			System.out.println("squareTime:");
			try {
				squareData = JSON.parseArray(
						cache.getString("square"), ContentItem.class);
				squareTime = cache.getLong("square_time");

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Both keys are written even when the data is null.
		owner.dataByKey.put(ListDataKey.SquareTime, squareTime);
		owner.dataByKey.put(ListDataKey.SquareData, squareData);
		owner.onLoadFinished();
	}

}
