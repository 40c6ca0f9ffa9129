/*
 * Parses one page of users who liked a content item into a List<PraiseItem> for the caller's
 * ResultCallback.
 */
package com.norlalix.content2;

import com.alibaba.fastjson.JSON;
import com.norlalix.model.PraiseItem;
import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

import java.util.List;

class PraiseListCallback implements ResponseCallback {
	final ContentApi api;
	private final ResultCallback callback;

	PraiseListCallback(ContentApi api, ResultCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onResponse(int requestCode, int resultCode, String resultMsg,
			String resultData) {
		// Only code 0 with a non-null body is parsed, and the userList field is read as a JSON
		// array of PraiseItem. Other codes or a null body log a message and report failure with
		// the code and null data.
		if (resultCode == 0 && resultData != null) {
			if (resultCode == -1000) {
				callback.onResult(true, resultCode, null);
			} else {
				com.alibaba.fastjson.JSONObject root = JSON.parseObject(resultData);
				String contents = root
						.getString("userList");
				List<PraiseItem> items = JSON
						.parseArray(contents, PraiseItem.class);
				// With a null callback the parsed page is discarded.
				if (callback != null) {
					callback.onResult(true, resultCode, items);
				}
			}
		} else {
			System.out.println("获取内容赞列表失败");
			if (callback != null) {
				callback.onResult(false, resultCode, null);
			}
		}
	}
}
