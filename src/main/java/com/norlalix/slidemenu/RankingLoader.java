/*
 * Builds the video ranking request on the /content path with the user id, paging id, page size 15
 * and rankMark. RankListCallback parses the reply's contentList into ContentItem objects.
 */
package com.norlalix.slidemenu;

import com.norlalix.model.ContentItem;
import com.norlalix.net.BaseApi;
import com.norlalix.net.RequestParams;
import com.norlalix.net.RequestParamsMap;
import com.norlalix.net.ResultCallback;

/**
 * 视频排行: the most liked videos of this week or month (2009), as List<ContentItem>
 */
public class RankingLoader extends BaseApi {

	public RankingLoader() {
		super("/content");
	}

	/**
	 * @param rankMark
	 *            1 this week, 2 this month
	 */
	public void load(long maxId, int rankMark, ResultCallback callback) {
		RequestParams params = new RequestParamsMap();
		params.putLong("userId", loginUserId);
		params.putLong("maxId", maxId);
		params.putInt("pageSize", 15);
		// rankMark is sent as given; values other than 1 and 2 are not checked here.
		params.putInt("rankMark", rankMark);
		this.request(2009, params, new RankListCallback<ContentItem>("contentList", ContentItem.class, callback));
	}
}
