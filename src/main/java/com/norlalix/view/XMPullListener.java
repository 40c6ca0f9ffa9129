/*
 * Redeclares PullListener's two callbacks unchanged, so every implementer also counts as a
 * PullListener.
 */
package com.norlalix.view;

public interface XMPullListener extends PullListener {
	public void onRefresh();
	
	public void onLoadMore();
}
