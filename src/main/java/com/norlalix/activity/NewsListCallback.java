/*
 * Handles the reply to ActivityApi.fetchNews, which is request 6007. When errorCode is 0 and the
 * body is non-null, it parses the newsList array of the JSON object into News items and passes
 * that list to the listener as a success. Any other outcome reports failure together with the
 * error code and the server's message.
 */
package com.norlalix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlalix.model.News;
import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

import java.util.List;

class NewsListCallback implements ResponseCallback {

	final ActivityApi api;
	private final ResultCallback listener;

	NewsListCallback(ActivityApi api, ResultCallback listener) {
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
			List<News> news = JSON.parseArray(json.getString("newsList"),
					News.class);
			if (listener != null) {
				listener.onResult(true, errorCode, news);
			}
		} else {
			if (listener != null) {
				listener.onResult(false, errorCode, message);
			}
		}
	}

}
