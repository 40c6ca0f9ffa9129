/*
 * Sends request 6006 under the "/activity" path with the signed-in user's id, the chosen
 * participant and the vote topic, and turns the reply into a ResultCallback answer.
 */
package com.norlalix.vote;

import com.norlalix.net.BaseApi;
import com.norlalix.net.RequestParams;
import com.norlalix.net.RequestParamsMap;
import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

/**
 * 投票 (6006): one vote for a participant of a vote topic. On failure the callback gets the
 * server's message.
 */
public class VoteTracker extends BaseApi {

	public VoteTracker() {
		super("/activity");
	}

	public void vote(long participantUserId, long activityId, ResultCallback callback) {
		RequestParams params = new RequestParamsMap();
		// loginUserId is read when vote is called, so a vote made while it is still 0 sends 0.
		params.putLong("userId", loginUserId);
		params.putLong("targetUserId", participantUserId);
		params.putLong("activityId", activityId);
		this.request(6006, params, new VoteResultCallback(callback));
	}

	private static class VoteResultCallback implements ResponseCallback {
		private final ResultCallback listener;

		VoteResultCallback(ResultCallback listener) {
			this.listener = listener;
		}

		@Override
		public void onResponse(int requestCode, int errorCode, String message, String response) {
			// Error code 0 alone counts as success; the server's message is passed on only for
			// failures, and a success gets null.
			listener.onResult(errorCode == 0, errorCode, errorCode == 0 ? null : message);
		}
	}
}
