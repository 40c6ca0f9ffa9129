/*
 * Declares follow and unfollow, each taking a target user id and a result callback.
 */
package com.norlalix.attention2;

import com.norlalix.net.ResultCallback;

public interface AttentionService {

	public void follow(long targetId, ResultCallback callback);

	public void unfollow(long targetId, ResultCallback callback);
}
