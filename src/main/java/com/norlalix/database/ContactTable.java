/*
 * Creates and drops the per-user contact table. The IF NOT EXISTS and IF EXISTS guards make
 * repeated calls harmless, and rows get an autoincrement _id key.
 */
package com.norlalix.database;

import android.database.sqlite.SQLiteDatabase;

public class ContactTable {

	public static final String DB_TABLE = "dbContact";

	static void createTable(SQLiteDatabase sqlDB) {
		sqlDB.execSQL("CREATE TABLE IF NOT EXISTS " + DB_TABLE + " (" 
					+ "_id INTEGER DEFAULT '0' NOT NULL PRIMARY KEY AUTOINCREMENT" + ","
					+ "userId INTEGER" + "," 
					+ "name TEXT" + ","					
					+ "headportrait TEXT" 
					+ ")");
	}

	static void dropTable(SQLiteDatabase sqlDB) {
		sqlDB.execSQL("DROP TABLE IF EXISTS " + DB_TABLE);
	}
}
