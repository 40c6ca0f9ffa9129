/*
 * Contract for loading zone data, with results delivered through ResultCallback.
 */
package com.norlalix.zone;

import com.norlalix.net.ResultCallback;

public interface ZoneApi {
	
	/**
	 * 获取指定用户个人空间信息
	 */
	public void getTargetZone(long targetUserId, ResultCallback resultCallback);

	/**
	 * 获取当前登录用户个人空间信息
	 */
	public void getMyZone(ResultCallback resultCallback);
}
