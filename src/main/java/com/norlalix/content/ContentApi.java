package com.norlalix.content;

import com.norlalix.net.ResultCallback;

/**
 * Paged content feeds keyed by maxId. Results are passed to the listener.
 */
public interface ContentApi {
	/**
	 * 获取内容列表
	 *
	 * @param maxId
	 * @param listener
	 */
	void loadContentList(long maxId, ResultCallback listener);

	/**
	 * 获取热点列表
	 * 
	 * @param maxId
	 * @param listener
	 */
	void loadTopContentList(long maxId, ResultCallback listener);
}
