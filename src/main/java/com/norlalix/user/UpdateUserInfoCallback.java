/*
 * Reports an update request's outcome to an optional ResultCallback as a Boolean: a nonzero
 * response code gives false and a zero code gives true. The results text is never read.
 */
package com.norlalix.user;

import com.norlalix.net.ResponseCallback;
import com.norlalix.net.ResultCallback;

class UpdateUserInfoCallback implements ResponseCallback {

	private final ResultCallback callback;
	final UserApi userApi;

	UpdateUserInfoCallback(UserApi userApi, ResultCallback callback) {
		this.userApi = userApi;
		this.callback = callback;
	}

	@Override
	public void onResponse(int requestId, int respCode, String summary,
			String results) {
		System.out.println(getClass().getSimpleName()
				+ ":updateUserInfo() - onResponse");
		if (respCode != 0) {
			if (callback != null)
					callback.onResult(false, respCode, false);
					// This return runs even when callback is null, because only the call above is
					// guarded by the null check.
					return;
			}
			if (respCode == -1000) {
				callback.onResult(true, respCode, null);
				return;
			}
			if (callback != null)
				callback.onResult(true, respCode, true);
		}
}
