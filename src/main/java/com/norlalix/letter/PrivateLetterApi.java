/*
 * Loads pages of the logged-in user's private letters and sends a letter to another user, through
 * the base API under "/privateLetter". Loading uses request 4002 with PrivateLetterListCallback,
 * and sending uses request 4001 with PrivateLetterSendCallback.
 */
package com.norlalix.letter;

import com.norlalix.net.BaseApi;
import com.norlalix.net.RequestParams;
import com.norlalix.net.RequestParamsMap;
import com.norlalix.net.ResultCallback;

public class PrivateLetterApi extends BaseApi {

	public PrivateLetterApi() {
		super("/privateLetter");
	}

	/**
	 * 加载自己的私信
	 */
	public void loadLetters(long lastId, ResultCallback callback) {
		RequestParams params = new RequestParamsMap();
		params.putLong("userId", loginUserId);
		// Pages hold five letters here, unlike the 15 used for followers; maxId is the previous
		// page's last id, sent as a string.
		params.putInt("pageSize", 5);
		params.putString("maxId", String.valueOf(lastId));
		request(4002, params,
				new PrivateLetterListCallback(this, callback));
	}

	/**
	 * 发送私信
	 * 
	 * @param content
	 *            私信内容
	 * @param targetId
	 *            对方id
	 * @param callback
	 *            回调函数
	 */
	public void sendLetter(String content, long targetId,
			ResultCallback callback) {
		RequestParams params = new RequestParamsMap();
		params.putLong("userId", loginUserId);
		params.putString("content", content);
		params.putLong("targetUserId", targetId);
		request(4001, params,
				new PrivateLetterSendCallback(this, callback));
	}

	
}
