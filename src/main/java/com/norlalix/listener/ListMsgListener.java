/*
 * Callback that receives a loaded list of ListMsgContent messages and whether loading succeeded.
 */
package com.norlalix.listener;

import com.norlalix.model.ListMsgContent;

import java.util.List;

public interface ListMsgListener {
		public void onListLoaded(boolean success, List<ListMsgContent> msgList);
	}
