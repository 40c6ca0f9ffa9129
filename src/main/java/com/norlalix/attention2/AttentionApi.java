/*
 * Sends follow and unfollow requests, and paged follower-list requests, for the logged-in user
 * through the base API under the "/attention" path. Follow and unfollow share request 5001 and
 * differ only in the mark value, and AttentionMarkCallback turns the response into the caller's
 * result. The follower list uses request 5002 with FollowListCallback, which parses the returned
 * user list.
 */
package com.norlalix.attention2;

import com.norlalix.net.BaseApi;
import com.norlalix.net.RequestParams;
import com.norlalix.net.RequestParamsMap;
import com.norlalix.net.ResultCallback;

public class AttentionApi extends BaseApi implements AttentionService {

	public AttentionApi() {
		super("/attention");
	}

	/**
	 * Returns a new instance typed as the service interface, so callers see only follow and
	 * unfollow.
	 */
	public static AttentionService create() {
		return new AttentionApi();
	}

	/**
	 * 关注或取消关注
	 * 
	 * @param mark
	 *            0 关注 1 取消关注
	 * @param targetUserId
	 *            目标用户id
	 * @param callback
	 *            回调函数
	 */
	private void sendMark(long targetUserId, int mark,
			ResultCallback callback) {
		// loginUserId comes from BaseApi; the mark is also handed to the response callback so it
		// can tell which action finished.
		RequestParams params = new RequestParamsMap();
		params.putLong("userId", loginUserId);
		params.putLong("targetUserId", targetUserId);
		params.putInt("mark", mark);
		request(5001, params,
				new AttentionMarkCallback(this, mark, callback));
	}

	/**
	 * 关注
	 */
	@Override
	public void follow(long targetUserId, ResultCallback callback) {
		sendMark(targetUserId, 0, callback);
	}

	/**
	 * 取消关注
	 */
	@Override
	public void unfollow(long targetUserId, ResultCallback callback) {
		sendMark(targetUserId, 1, callback);
	}

	/**
	 * 获取自己的订阅用户
	 * 
	 * @param lastId
	 *            每页最后一个id
	 * @param callback
	 *            回调函数
	 */
	public void loadFollowers(long lastId, ResultCallback callback) {
		RequestParams params = new RequestParamsMap();
		params.putLong("userId", loginUserId);
		// maxId is the last id of the previous page, sent as a string, and the page size is fixed
		// at 15.
		params.putString("maxId", String.valueOf(lastId));
		params.putInt("pageSize", 15);
		request(5002, params,
				new FollowListCallback(this, callback));
	}

	

}
