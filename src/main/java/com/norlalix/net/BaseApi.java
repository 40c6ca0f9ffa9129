/*
 * Shared base for endpoint clients: each subclass fixes a path appended to the static base URL,
 * and request() wraps its params in a JsonRequest added to one static Volley queue. init must run
 * before any request, because the queue starts out null. The logged-in user id is static and is
 * also passed to BaseRequest and BaseUploader.
 */
package com.norlalix.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.quavimex.util.BaseUploader;
import com.norlalix.NorlaLixApplication;

public abstract class BaseApi {
	
	protected static RequestQueue queue;
	
	public static String baseUrl = "http://s1.server.example:8080/star_Show";
	
	public static long loginUserId;

	private String url;
	
	protected BaseApi(String requestPath) {
		// Built once per instance, so a later change to baseUrl only affects APIs constructed
		// afterwards.
		url = baseUrl + requestPath;
	}
	
	public static void init(Context context) {
		queue = Volley.newRequestQueue(context);
	}
	
	public static boolean isNetworkAvailable(Context context) {
		boolean isNetworkAvailable = false;
		if (context != null) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// A null context or no active network both give false.
			NetworkInfo info = connectivityManager.getActiveNetworkInfo();
			if (info != null) {
				isNetworkAvailable = info.isAvailable();
			}
		}
		return isNetworkAvailable;
	}
	
	public static long getLoginUserId() {
		return loginUserId;
	}
	
	public Cancelable request(int requestType, RequestParams params,
			ResponseCallback callback) {
		Cancelable cancelable = null;
		// Without a network, the callback runs at once on the calling thread with a fixed failure
		// code, no request is queued and null is returned, so callers must allow for a null
		// Cancelable.
		if(!isNetworkAvailable(NorlaLixApplication.getInstance())){
			callback.onResponse(requestType, 524289, "当前没有网络", null);
		}else{
			JsonRequest req = new JsonRequest(url, requestType,
					params.getParams(), callback);
			cancelable = new CancelableRequest();
			((CancelableRequest)cancelable).setRequest(req);
			queue.add(req);// 执行请求
		}
		return cancelable;
	}
	
	public void setLoginUserId(long userId) {
		BaseApi.loginUserId = userId;
		BaseRequest.setUserId(userId);
		BaseUploader.setUserId(userId);
	}

	public void setSessionCode(String sessionCode) {
		BaseRequest.setSessionCode(sessionCode);
	}
}
