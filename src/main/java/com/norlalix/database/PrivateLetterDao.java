/*
 * Reads, saves and deletes private letters; deletion is by the row id.
 */
package com.norlalix.database;

import com.norlalix.model.ListMsgContent;

import java.util.List;

public interface PrivateLetterDao{

	static final DaoType TYPE = DaoType.ID_PRIVATELETTER;
	
	/**
	 * 获得全部的私信
	 * @return
	 */
	List<ListMsgContent> getLetters();
	
	void saveLetter(ListMsgContent item);
	
	void deleteLetter(int id);

}
