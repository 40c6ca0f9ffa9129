package com.norlalix.activity;

import com.norlalix.net.BaseApi;
import com.norlalix.net.RequestParams;
import com.norlalix.net.RequestParamsMap;
import com.norlalix.net.ResultCallback;

/**
 * 活动相关Api
 */
public class ActivityApi extends BaseApi {

	/**
	 * Every request here goes under the /activity base path. Codes 6001, 6002, 6003 and 6007 each
	 * have their own reply parser.
	 */
	public ActivityApi() {
		super("/activity");
	}

	/**
	 * 获取活动列表
	 * 
	 * @param maxId
	 *            已拉取的最大ID
	 * @param callback
	 *            回调
	 */
	public void fetchTopics(long maxId, ResultCallback callback) {
		RequestParams params = new RequestParamsMap();
		params.putLong("userId", loginUserId);
		params.putLong("maxId", maxId);
		// Topic pages hold 15 entries.
		params.putInt("pageSize", 15);
		// 请求拉取列表
		this.request(6001, params, new TopicListCallback(
				this, callback));
	}

	/**
	 * 获取活动参与者列表
	 * 
	 * @param activityId
	 *            活动id
	 * @param activityType
	 *            活动类型
	 * @param maxId
	 *            已拉取的最大ID
	 * @param callback
	 *            回调
	 */
	public void fetchParticipants(long activityId, int activityType,
			long maxId, ResultCallback callback) {
		RequestParams params = new RequestParamsMap();
		params.putLong("userId", loginUserId);
		params.putLong("maxId", maxId);
		params.putLong("pageSize", Long.MAX_VALUE);
		params.putInt("activityType", activityType);
		params.putLong("activityId", activityId);
		// 请求拉取参与者列表
		this.request(6002, params,
				new ParticipantListCallback(this, callback));
	}

	/**
	 * 获取活动的浏览量
	 * 
	 * @param targetUserId
	 *            目标用户ID
	 * @param activityId
	 *            活动ID
	 * @param callback
	 *            回调
	 */
	public void fetchBrowseCount(long targetUserId, long activityId,
			ResultCallback callback) {
		RequestParams params = new RequestParamsMap();
		params.putLong("userId", loginUserId);
		params.putLong("targetUserId", targetUserId);
		// No maxId or pageSize is sent, because the reply is a single count rather than a page.
		params.putLong("activityId", activityId);
		// 获取活动的浏览量
		this.request(6003, params,
				new BrowseCountCallback(this, callback));
	}

	/**
	 * 获取活动的消息动态
	 * 
	 * @param activityId
	 *            活动ID
	 * @param callback
	 *            回调
	 */
	public void fetchNews(long activityId, ResultCallback callback) {
		RequestParams params = new RequestParamsMap();
		params.putLong("userId", loginUserId);
		// Only the activity id is sent, with no paging cursor.
		params.putLong("activityId", activityId);
		// 获取活动的消息动态
		this.request(6007, params, new NewsListCallback(this, callback));
	}

}
