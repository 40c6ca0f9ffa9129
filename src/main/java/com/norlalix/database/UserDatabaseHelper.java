/*
 * Opens one database file per user, for example db_ss_42.db for user id 42, holding the letter,
 * contact and system-message tables.
 */
package com.norlalix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserDatabaseHelper extends SQLiteOpenHelper{

	/**
	 * The version equals the DaoType constant count, currently 5, so changing that count triggers
	 * onUpgrade.
	 */
	public static final int DATABASE_VERSION = DaoType.values().length;
	
	public UserDatabaseHelper(Context context,String userId) {
		super(context, userId == null?"":"db_ss_" + userId + ".db", null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		PrivateLetterTable.createTable(db);
		ContactTable.createTable(db);
		SysMsgTable.createTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		PrivateLetterTable.dropTable(db);
		ContactTable.dropTable(db);
		SysMsgTable.dropTable(db);
		onCreate(db);
	}

}
