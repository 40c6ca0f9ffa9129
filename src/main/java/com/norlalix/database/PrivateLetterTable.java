/*
 * Creates and drops the per-user private-letter table. SqlitePrivateLetterDao.getLetters uses
 * isUser as its filter and createtime as its sort key, newest first.
 */
package com.norlalix.database;

import android.database.sqlite.SQLiteDatabase;

public class PrivateLetterTable {


	public static final String DB_TABLE = "privateletter";

	static void createTable(SQLiteDatabase sqlDB) {
		sqlDB.execSQL("CREATE TABLE IF NOT EXISTS " + DB_TABLE + " (" 
					+ "_id INTEGER DEFAULT '0' NOT NULL PRIMARY KEY AUTOINCREMENT" + ","
					+ "letterId INTEGER" + "," 
					+ "userId INTEGER" + "," 
					+ "headportrait TEXT" + ","
					+ "content TEXT" + ","
					+ "createtime INTEGER" + "," 
					+ "isUser INTEGER" 
					+ ")");
	}

	static void dropTable(SQLiteDatabase sqlDB) {
		sqlDB.execSQL("DROP TABLE IF EXISTS " + DB_TABLE);
	}
}
