/*
 * Handles the reply to ActivityApi.fetchTopics, which is request 6001. When errorCode is 0 and the
 * body is non-null, it reads the activityList array into TopicItem objects and reports success
 * with that list.
 */
package com.norlalix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlalix.model.TopicItem;
import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

import java.util.List;

class TopicListCallback implements ResponseCallback {

	final ActivityApi api;
	private final ResultCallback listener;

	TopicListCallback(ActivityApi api, ResultCallback listener) {
		this.api = api;
		this.listener = listener;
	}

	@Override
	public void onResponse(int requestCode, int errorCode, String message,
			String response) {
		if (errorCode == 0 && response != null) {
			if (errorCode == -1000) {
				listener.onResult(true, errorCode, null);
				return;
			}
			JSONObject json = JSON.parseObject(response);
			List<TopicItem> topics = JSON.parseArray(
					json.getString("activityList"), TopicItem.class);
			if (listener != null) {
				listener.onResult(true, errorCode, topics);
			}
		} else {
			// On failure the listener receives null instead of the server message, so only the
			// error code reaches the caller.
			System.out.println("获取活动列表失败");
			if (listener != null) {
				listener.onResult(false, errorCode, null);
			}
		}
	}

}
