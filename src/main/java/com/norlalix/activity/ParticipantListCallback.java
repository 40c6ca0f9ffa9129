/*
 * Handles the reply to ActivityApi.fetchParticipants, which is request 6002. When errorCode is 0
 * and the body is non-null, it reads the userList array of the JSON object into Participant
 * objects and reports success with that list.
 */
package com.norlalix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlalix.model.Participant;
import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

import java.util.List;

class ParticipantListCallback implements ResponseCallback {

	final ActivityApi api;
	private final ResultCallback listener;

	ParticipantListCallback(ActivityApi api, ResultCallback listener) {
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
			List<Participant> participants = JSON.parseArray(
					json.getString("userList"), Participant.class);
			if (listener != null) {
				listener.onResult(true, errorCode, participants);
			}
		} else {
			// On failure the server message is not passed on: the listener gets null as payload,
			// so callers see only the error code.
			System.out.println("获取活动参与者列表失败");
			if (listener != null) {
				listener.onResult(false, errorCode, null);
			}
		}
	}

}
