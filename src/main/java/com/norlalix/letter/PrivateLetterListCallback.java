/*
 * Parses a private-letter list response into ListMsgContent items for the caller's ResultCallback.
 * With code 0 and non-null data, the "privateLetterList" field of the JSON object is parsed and
 * passed on as success. Any other code, or null data, reports failure with a null payload, and a
 * null callback is skipped.
 */
package com.norlalix.letter;

import com.alibaba.fastjson.JSON;
import com.norlalix.model.ListMsgContent;
import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

import java.util.List;

class PrivateLetterListCallback implements ResponseCallback {
    final PrivateLetterApi owner;
	private final ResultCallback callback;

    PrivateLetterListCallback(PrivateLetterApi owner, ResultCallback callback) {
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
			List<ListMsgContent> items = JSON.parseArray(
					JSON.parseObject(data).getString(
									"privateLetterList"),
							ListMsgContent.class);
			if (callback != null) {
				callback.onResult(true, code, items);
			}
		} else if (callback != null) {
			callback.onResult(false, code, null);
		}
	}
}
