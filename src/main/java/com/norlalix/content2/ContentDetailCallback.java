/*
 * Parses the response of a content detail request into a single ContentDetail for the caller's
 * ResultCallback.
 */
package com.norlalix.content2;

import com.alibaba.fastjson.JSON;
import com.norlalix.model.ContentDetail;
import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

class ContentDetailCallback implements ResponseCallback {
	final ContentApi api;
	private final ResultCallback callback;

	ContentDetailCallback(ContentApi api, ResultCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onResponse(int requestCode, int resultCode, String resultMsg,
			String resultData) {
		// Only code 0 with a non-null body is parsed, and the body's content field is read as a
		// ContentDetail. Other codes or a null body log a message and report failure with the code
		// and null data.
		if (resultCode == 0 && resultData != null) {
			if (resultCode == -1000) {
				callback.onResult(true, resultCode, null);
			} else {
				ContentDetail item = JSON.parseObject(resultData).getObject(
						"content", ContentDetail.class);
				// With a null callback the parsed detail is discarded.
				if (callback != null) {
					callback.onResult(true, resultCode, item);
				}
			}
		} else {
			System.out.println("获取内容详情失败");
			if (callback != null) {
				callback.onResult(false, resultCode, null);
			}
		}
	}
}
