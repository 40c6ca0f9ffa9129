/*
 * Submits user feedback: submit packs the logged-in user's id from BaseActivity, maxId, content
 * and contact into a parameter map and sends it as request type 13001, with FeedbackCallback
 * turning the reply into a ResultCallback result.
 */
package com.norlalix.user2;

import com.norlalix.net.BaseApi;
import com.norlalix.net.RequestParams;
import com.norlalix.net.RequestParamsMap;
import com.norlalix.net.ResultCallback;
import com.norlalix.ui.BaseActivity;

public class FeedbackRequest extends BaseApi {

    public FeedbackRequest(){
        super("/user");
    }

    public void submit(long maxId, String content, String contact, ResultCallback listener){
        RequestParams requestParams = new RequestParamsMap();
        requestParams.putLong("userId", BaseActivity.getMyUserId());
        requestParams.putLong("maxId", maxId);
        requestParams.putString("content", content);
        requestParams.putString("contact", contact);
        request(13001, requestParams, new FeedbackCallback(this, listener));
    }
}
