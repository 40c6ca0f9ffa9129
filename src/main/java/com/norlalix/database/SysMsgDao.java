/*
 * Reads, saves and deletes system messages; deletion is by the row id.
 */
package com.norlalix.database;

import com.norlalix.model.SysMsgItem;

import java.util.List;

public interface SysMsgDao{

	static final DaoType TYPE = DaoType.ID_SYSMSG;
	
	/**
	 * 获得全部的系统消息
	 * @return
	 */
	List<SysMsgItem> getSysMsgs();
	
	void saveSysMsg(SysMsgItem item);
	
	void deleteSysMsg(int id);
}
