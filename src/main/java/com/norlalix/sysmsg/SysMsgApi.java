/*
 * Requests one page of system messages for the logged-in user under the /user path. It sends
 * request code 9001 with maxId as a string and a page size of 15, and the reply goes to
 * SysMsgCallback.
 */
package com.norlalix.sysmsg;

import com.norlalix.net.BaseApi;
import com.norlalix.net.RequestParams;
import com.norlalix.net.RequestParamsMap;
import com.norlalix.net.ResultCallback;

/**
 * @description fetch system messages
 */
public class SysMsgApi extends BaseApi {


    public SysMsgApi() {
        super("/user");
    }
 
    public void fetchSysMsgs(long maxId, ResultCallback callback) {
        RequestParams params = new RequestParamsMap();
        params.putLong("userId", loginUserId);
        params.putString("maxId", maxId + "");
        params.putInt("pageSize", 15);
        this.request(9001, params, new SysMsgCallback(this, callback));
    }

}
