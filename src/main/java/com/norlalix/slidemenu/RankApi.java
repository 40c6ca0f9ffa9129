/*
 * Builds the two ranking requests on the /activity path. Each sends the signed-in user's id and a
 * page size of 15, and RankListCallback turns the reply's rankingList array into ShowGirl items.
 */
package com.norlalix.slidemenu;

import com.norlalix.model.ShowGirl;
import com.norlalix.net.BaseApi;
import com.norlalix.net.RequestParams;
import com.norlalix.net.RequestParamsMap;
import com.norlalix.net.ResultCallback;

/**
 * 排行榜Api: the hottest newcomers (6004) and show girls (6005), as List<ShowGirl>
 */
public class RankApi extends BaseApi {

	public RankApi() {
		super("/activity");
	}

	/**
	 * @param rankType
	 *            1 this week, 2 this month
	 */
	public void fetchNewcomerRank(long maxId, int rankType, ResultCallback callback) {
		RequestParams params = new RequestParamsMap();
		params.putLong("userId", loginUserId);
		params.putLong("maxId", maxId);
		// The page size is fixed at 15 for both ranks.
		params.putInt("pageSize", 15);
		params.putInt("rankType", rankType);
		this.request(6004, params, new RankListCallback<ShowGirl>("rankingList", ShowGirl.class, callback));
	}

	public void fetchShowGirlRank(ResultCallback callback) {
		RequestParams params = new RequestParamsMap();
		params.putLong("userId", loginUserId);
		params.putInt("pageSize", 15);
		// The show-girl rank sends neither maxId nor rankType.
		this.request(6005, params, new RankListCallback<ShowGirl>("rankingList", ShowGirl.class, callback));
	}
}
