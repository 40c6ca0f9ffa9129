/*
 * Implements ContentApi against the "/content" API. loadContentList sends request 7001 with a page
 * size of 15, while loadTopContentList sends 7002 without a page size; each wraps the caller's
 * listener in its matching callback.
 */
package com.norlalix.content;

import com.norlalix.net.BaseApi;
import com.norlalix.net.RequestParams;
import com.norlalix.net.RequestParamsMap;
import com.norlalix.net.ResultCallback;

public class ContentRequest extends BaseApi implements ContentApi {

	public ContentRequest() {
		super("/content");
	}

	@Override
	public void loadContentList(long maxId, ResultCallback listener) {
		RequestParams params = new RequestParamsMap();
		params.putLong("userId", loginUserId);
		params.putInt("pageSize", 15);
		// maxId goes as text, so 100 becomes "100".
		params.putString("maxId", "" + maxId);

		request(7001, params,
				new ContentListCallback(this, listener));
	}

	@Override
	public void loadTopContentList(long maxId, ResultCallback listener) {
		RequestParams params = new RequestParamsMap();
		params.putLong("userId", loginUserId);
		params.putString("maxId", "" + maxId);

		request(7002, params,
				new TopContentCallback(this, listener));
	}
}
