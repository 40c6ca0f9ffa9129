/*
 * Turns a top-content reply into ContentItem objects from the "contentList" field and marks each
 * one as top before passing the list to the listener. A non-zero code or a null body reports
 * failure with no list.
 */
package com.norlalix.content;

import com.alibaba.fastjson.JSON;
import com.norlalix.model.ContentItem;
import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

import java.util.List;

class TopContentCallback implements ResponseCallback {
	final ContentRequest owner;
	private final ResultCallback listener;

	TopContentCallback(ContentRequest owner, ResultCallback listener) {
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
		// 热点
		for (ContentItem item : list) {
			// This flag is what sets these items apart from ordinary list items, which
			// ContentListCallback marks false.
			item.isTop = true; // 标记为置顶
		}

		if (null != listener) {
			listener.onResult(true, resultCode, list);
		}
	}
}
