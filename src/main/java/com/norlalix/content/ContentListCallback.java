/*
 * Turns a content-list reply into ContentItem objects taken from the "contentList" field, marks
 * each one as not top, and reports the list to the listener as success. A non-zero code or a null
 * body is reported as failure with no list.
 */
package com.norlalix.content;

import com.alibaba.fastjson.JSON;
import com.norlalix.model.ContentItem;
import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

import java.util.List;

class ContentListCallback implements ResponseCallback {
	final ContentRequest owner;
	private final ResultCallback listener;

	ContentListCallback(ContentRequest owner, ResultCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onResponse(int requestId, int resultCode, String resultDesc,
			String result) {
		if (0 != resultCode || null == result) {
			if (null != listener) {
				listener.onResult(false, resultCode, null);
			}
			return;
		}

		if (resultCode == -1000) {
			listener.onResult(true, resultCode, null);
			return;
		}

		List<ContentItem> list = JSON.parseArray(JSON.parseObject(result).getString("contentList"), ContentItem.class);
		// 列表
		for (ContentItem item : list) {
			// Set to false so these items stay apart from those built by TopContentCallback, which
			// sets the same flag to true.
			item.isTop = false; // 标记非置顶
		}

		if (null != listener) {
			listener.onResult(true, resultCode, list);
		}
	}
}
