/*
 * Keeps URL-to-path pairs in path_url_relationship inside the asset database, using one writable
 * connection opened in the constructor and held for the DAO's lifetime.
 */
package com.norlalix.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SqliteFileUrlDao implements FileUrlDao{
	
	private SQLiteDatabase database;
	
	
	public SqliteFileUrlDao(AssetDatabaseHelper helper){
		database = helper.getWritableDatabase();
	}
	@Override
	public String getPathByUrl(String url) {

		String path = null;
		Cursor cursor = database.rawQuery("select * from path_url_relationship where url=?", new String[]{url});

		// Only the first matching row is read; the result is null if none match.
		if(cursor.moveToFirst()){
			path = cursor.getString(cursor.getColumnIndex("path"));
		}
		cursor.close();
		return path;
	}
	
	public void clearPathUrls(){
		database.execSQL("delete from path_url_relationship");
	}

	@Override
	public void savePathUrl(String url, String path) {

		// The positional insert puts null in the first column and url and path in the next two, so
		// it depends on that column order.
		database.execSQL("insert into path_url_relationship values(null,?,?)", new Object[]{url,path});
	}
	@Override
	public void deletePathUrl(String url) {

		database.execSQL("delete from path_url_relationship where url=?", new Object[]{url});
	}


	

}
