/*
 * Stores contacts in dbContact of the current user's database, getting a writable connection from
 * the helper on each call and leaving it open. Inserts never check for an existing userId, so the
 * table can hold several rows per user.
 */
package com.norlalix.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norlalix.model.bean.Contact;

public class SqliteContactDao implements ContactDao{

	private UserDatabaseHelper dbHelper;
	
	public SqliteContactDao(UserDatabaseHelper dbHelper){
		this.dbHelper = dbHelper;
	}
	@Override
	public Contact getContact(long userId) {

		Contact item = null;
		SQLiteDatabase database = dbHelper.getWritableDatabase();

		// Each matching row builds a new Contact, so the last one is returned; when nothing
		// matches, the result is null.
		Cursor cursor = database.query("dbContact", null,"userId = ? ",new String[]{String.valueOf(userId)}, null, null, null);
		
		while(cursor.moveToNext()){
			item = new Contact();
			item.setUserId(cursor.getLong(cursor.getColumnIndex("userId")));
			item.setName(cursor.getString(cursor.getColumnIndex("name")));
			item.setHeadportrait(cursor.getString(cursor.getColumnIndex("headportrait")));
		}
		cursor.close();
		
		return item;
	}

	@Override
	public void saveContact(Contact item) {

		SQLiteDatabase database = dbHelper.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("userId", item.getUserId());
		values.put("name", item.getName());
		values.put("headportrait", item.getHeadportrait() );
		
		// insert returns -1 on failure instead of throwing; the outcome is only printed.
		long rowid = database.insert(ContactTable.DB_TABLE, null, values);
		if(rowid==-1){
			System.out.println("error");
		}else{
			System.out.println("id:"+rowid);
		}
		
	}

	@Override
	public void updateContact(Contact item) {

		SQLiteDatabase database = dbHelper.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("userId", item.getUserId());
		values.put("name", item.getName());
		values.put("headportrait", item.getHeadportrait() );
		
		// Rewrites every row with this userId. When none exist, nothing changes and no row is
		// inserted.
		database.update(ContactTable.DB_TABLE, values, "userId = ? ",new String[]{String.valueOf(item.getUserId())} );
	}

}
