/*
 * Volley request base that fixes the POST method, the JSON content type, the timeout and the reply
 * checks for the app's calls.
 */
package com.norlalix.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * POSTs the body of a subclass to the server and hands the reply's head and "con" to one
 * ResponseCallback on the main thread. The head carries the request code, the signed-in user's id
 * and the session code.
 */
public abstract class BaseRequest extends Request<JSONObject> {

	/**
	 * Static and shared by every BaseRequest, so setUserId and setSessionCode change what every
	 * later getHead call puts in the head.
	 */
	private static long userId;
	private static String chcode;
	private final int requestType;
	private final ResponseCallback callback;

	public BaseRequest(String url, int requestType, ResponseCallback callback,
			Response.ErrorListener errorListener) {
		super(Method.POST, url, errorListener);
		this.requestType = requestType;
		this.callback = callback;
		setShouldCache(false);
		// A retried POST would be sent twice
		setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
	}

	static void setUserId(long id) {
		userId = id;
	}

	static void setSessionCode(String sessionCode) {
		chcode = sessionCode;
	}

	/**
	 * Builds a new map on each call, so a caller may add to it without touching other requests.
	 */
	protected Map<String, Object> getHead() {
		Map<String, Object> head = new HashMap<String, Object>();
		head.put("requestType", requestType);
		head.put("userId", userId);
		head.put("chcode", chcode);
		return head;
	}

	@Override
	public String getBodyContentType() {
		return "application/json; charset=utf-8";
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {
			// Any failure while decoding or parsing is caught below and becomes a ParseError.
			JSONObject reply = JSON.parseObject(new String(response.data, "UTF-8"));
			// A reply without a head object is rejected here, so deliverResponse can read head
			// without a null check.
			if (reply == null || reply.getJSONObject("head") == null) {
				return Response.error(new ParseError(response));
			}
			// The null cache entry matches setShouldCache(false): nothing is stored.
			return Response.success(reply, null);
		} catch (Exception e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(JSONObject reply) {
		JSONObject head = reply.getJSONObject("head");
		JSONObject con = reply.getJSONObject("con");
		// A missing resultCode reads as 0 through getIntValue; con is passed on re-serialized as a
		// string, or as null when absent.
		callback.onResponse(requestType, head.getIntValue("resultCode"), head.getString("resultMsg"),
				con == null ? null : con.toJSONString());
	}
}
