/*
 * Stores, looks up and removes a path for each URL.
 */
package com.norlalix.database;

public interface FileUrlDao{

	static final DaoType TYPE = DaoType.ID_FILEANDURL;
	
	String getPathByUrl(String url);

	void savePathUrl(String url,String path);

	void deletePathUrl(String url);

}
