/*
 * Parses a follower-list response into FollowItem objects for the caller's ResultCallback. With
 * code 0 and non-null data, the "userList" field of the JSON object is parsed as an array and
 * passed on as success. Any other code, or null data, reports failure with a null payload, and a
 * null callback is skipped.
 */
package com.norlalix.attention2;

import com.alibaba.fastjson.JSON;
import com.norlalix.model.FollowItem;
import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

import java.util.List;

class FollowListCallback implements ResponseCallback {
    final AttentionApi owner;
	private final ResultCallback callback;

    FollowListCallback(AttentionApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
	}

	@Override
	public void onResponse(int requestId, int code, String message, String data) {
		if (code == 0 && data != null) {
			if (code == -1000) {
				callback.onResult(true, code, null);
				return;
			}
			// The data string must be a JSON object whose userList field holds the array.
			List<FollowItem> list = JSON.parseArray(
					JSON.parseObject(data).getString("userList"),
							FollowItem.class);
			if (callback != null) {
				callback.onResult(true, code, list);
			}
		} else if (callback != null) {
			callback.onResult(false, code, null);
		}
	}
}
