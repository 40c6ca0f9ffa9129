/*
 * Parses one page of comments on a content item into a List<CommentItem> for the caller's
 * ResultCallback.
 */
package com.norlalix.content2;

import com.alibaba.fastjson.JSON;
import com.norlalix.model.CommentItem;
import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

import java.util.List;

class CommentListCallback implements ResponseCallback {
	final ContentApi api;
	private final ResultCallback callback;

	CommentListCallback(ContentApi api, ResultCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onResponse(int requestCode, int resultCode, String resultMsg,
			String resultData) {
		// Only code 0 with a non-null body is parsed, and the commentList field is read as a JSON
		// array of CommentItem. Other codes or a null body log a message and report failure with
		// the code and null data.
		if (resultCode == 0 && resultData != null) {
			if (resultCode == -1000) {
				callback.onResult(true, resultCode, null);
			} else {
				com.alibaba.fastjson.JSONObject root = JSON.parseObject(resultData);
				String comments = root
						.getString("commentList");
				List<CommentItem> items = JSON.parseArray(comments,
						CommentItem.class);
				// With a null callback the parsed page is discarded.
				if (callback != null) {
					callback.onResult(true, resultCode, items);
				}
			}
		} else {
			System.out.println("获取内容评论列表失败");
			if (callback != null) {
				callback.onResult(false, resultCode, null);
			}
		}
	}
}
