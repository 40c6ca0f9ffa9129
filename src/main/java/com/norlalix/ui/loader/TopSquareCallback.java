/*
 * Stores the top square content list for HomeDataLoader, caching it as JSON on success and reading
 * that cache on failure, with no timestamp. One finished load is counted in every case.
 */
package com.norlalix.ui.loader;

import com.alibaba.fastjson.JSON;
import com.norlalix.enums.ListDataKey;
import com.norlalix.model.ContentItem;
import com.norlalix.net.ResultCallback;
import com.norlalix.util.PreferencesHelper;

import java.util.List;

class TopSquareCallback implements ResultCallback {
	final HomeDataLoader owner;

	TopSquareCallback(HomeDataLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(boolean succeed, int resultCode, Object data) {
		List<ContentItem> topSquareData = null;
		PreferencesHelper cache = new PreferencesHelper(owner.context,
				"topsquare");
		if (succeed) {// 刷新成功
			topSquareData = (List<ContentItem>) data;
			System.out.println("-----------" + topSquareData.size());
			cache.putString("topsquare", JSON.toJSONString(topSquareData));
		} else {// 失败后从cache加载
			System.out.println("squareTime:");
			try {
				// An unreadable cache is logged and leaves the list null, which is still stored so
				// the home load can complete.
				topSquareData = JSON.parseArray(
						cache.getString("topsquare"),
						ContentItem.class);
				

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		owner.dataByKey.put(ListDataKey.TopSquareData, topSquareData);
		owner.onLoadFinished();
	}

}
