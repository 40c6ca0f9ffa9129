/*
 * Persists private letters in the user database's privateletter table. getLetters returns only
 * rows with isUser equal to 1, newest createtime first. saveLetter stores any isUser value and
 * writes the new row id back into the item. deleteLetter and saveLetter close the connection they
 * obtained, and the helper opens a fresh one on its next getReadableDatabase or
 * getWritableDatabase call.
 */
package com.norlalix.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norlalix.model.ListMsgContent;

import java.util.ArrayList;
import java.util.List;

public class SqlitePrivateLetterDao implements PrivateLetterDao{

	private UserDatabaseHelper dbHelper;
	
	public SqlitePrivateLetterDao(UserDatabaseHelper dbHelper){
		this.dbHelper = dbHelper;
	}
	@Override
	public List<ListMsgContent> getLetters() {
		
		List<ListMsgContent> result = new ArrayList<ListMsgContent>();
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		Cursor cursor = database.rawQuery("select * from "+PrivateLetterTable.DB_TABLE+" where isUser = 1 " + " order by createtime desc", null);
		
		while(cursor.moveToNext()){
			
			// The _id read here is the key that deleteLetter expects.
			int id = cursor.getInt(cursor.getColumnIndex("_id"));
			long letterId = cursor.getLong(cursor.getColumnIndex("letterId"));
			long userId = cursor.getLong(cursor.getColumnIndex("userId"));
			String headportrait = cursor.getString(cursor.getColumnIndex("headportrait"));
			String content = cursor.getString(cursor.getColumnIndex("content"));
			long createTime = cursor.getLong(cursor.getColumnIndex("createtime"));
			int isUser = cursor.getInt(cursor.getColumnIndex("isUser"));
			result.add(new ListMsgContent(id, letterId, userId, headportrait, content, createTime, isUser));
		}
		cursor.close();
		
		return result;
	}

	@Override
	public void deleteLetter(int pid) {

		SQLiteDatabase database = dbHelper.getWritableDatabase();
		// Removes at most one row, since _id is the table's primary key; an unknown pid deletes
		// nothing.
		database.execSQL("delete  from "+PrivateLetterTable.DB_TABLE+" where _id = ? ", new Object[]{pid});
		database.close();
		
	}
	@Override
	public void saveLetter(ListMsgContent item) {

		SQLiteDatabase database = dbHelper.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("letterId", item.getLetterId());
		values.put("userId", item.getUserId());
		values.put("headportrait", item.getHeadportrait() );
		values.put("content", item.getContent());
		values.put("createtime", item.getCreateTime());
		values.put("isUser", item.getIsUser());
		
		// insert returns -1 on failure rather than throwing, and in that case the item's id is
		// left unchanged.
		long rowid = database.insert(PrivateLetterTable.DB_TABLE, null, values);
		if(rowid==-1){
			System.out.println("error");
		}else{
			System.out.println("id:"+rowid);
			// The shown item carries the new _id, so deleting it before a reload removes this row.
			item.setId((int) rowid);
		}
		
		database.close();
	}


	

}
