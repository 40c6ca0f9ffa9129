/*
 * Creates and drops the per-user system-message table. SqliteSysMsgDao orders by createtime and
 * deletes by the autoincrement _id. Both statements are guarded, so repeating them is harmless.
 */
package com.norlalix.database;

import android.database.sqlite.SQLiteDatabase;

public class SysMsgTable {


	public static final String DB_TABLE = "sysmsg";

	static void createTable(SQLiteDatabase sqlDB) {
		sqlDB.execSQL("CREATE TABLE IF NOT EXISTS " + DB_TABLE + " (" 
					+ "_id INTEGER DEFAULT '0' NOT NULL PRIMARY KEY AUTOINCREMENT" + ","
					+ "userId INTEGER" + "," 
					+ "headportrait TEXT" + ","
					+ "nickname TEXT" + ","
					+ "systemtype INTEGER" + ","
					+ "content TEXT" + ","
					+ "createtime INTEGER" 
					+ ")");
	}

	static void dropTable(SQLiteDatabase sqlDB) {
		sqlDB.execSQL("DROP TABLE IF EXISTS " + DB_TABLE);
	}
}
