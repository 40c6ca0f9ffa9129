/*
 * Persists system messages in the user database's sysmsg table, getting a connection from the
 * helper on each call and leaving it open. getSysMsgs returns every row, newest createtime first,
 * with its _id set, and that id is what deleteSysMsg takes. saveSysMsg does not write the new row
 * id back into the item.
 */
package com.norlalix.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norlalix.model.SysMsgItem;

import java.util.ArrayList;
import java.util.List;

public class SqliteSysMsgDao implements SysMsgDao{

	private UserDatabaseHelper dbHelper;
	
	public SqliteSysMsgDao(UserDatabaseHelper helper){
		this.dbHelper = helper;
	}
	@Override
	public List<SysMsgItem> getSysMsgs() {
		
		List<SysMsgItem> result = new ArrayList<SysMsgItem>();
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		Cursor cursor = database.rawQuery("select * from "+SysMsgTable.DB_TABLE  + " order by createtime desc", null);
		
		while(cursor.moveToNext()){
			
			SysMsgItem item = new SysMsgItem();
			item.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			item.setUserId(cursor.getLong(cursor.getColumnIndex("userId")));
			item.setHeadportrait(cursor.getString(cursor.getColumnIndex("headportrait")));
			item.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
			item.setSystemType(cursor.getInt(cursor.getColumnIndex("systemtype")));
			item.setContent(cursor.getString(cursor.getColumnIndex("content")));
			item.setCreateTime(cursor.getLong(cursor.getColumnIndex("createtime")));
			result.add(item);
		}
		cursor.close();
		
		return result;
	}

	@Override
	public void deleteSysMsg(int pid) {

		SQLiteDatabase database = dbHelper.getWritableDatabase();
		// Deletes at most one row because _id is the primary key; an unknown id changes nothing.
		database.execSQL("delete  from "+SysMsgTable.DB_TABLE+" where _id = ? ", new Object[]{pid});
		
	}

	@Override
	public void saveSysMsg(SysMsgItem item) {

		SQLiteDatabase database = dbHelper.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("userId", item.getUserId());
		values.put("headportrait", item.getHeadportrait() );
		values.put("content", item.getContent());
		values.put("createtime", item.getCreateTime());
		values.put("nickname", item.getNickname());
		values.put("systemtype", item.getSystemType());
		
		// A failed insert returns -1. The outcome is only printed, and the method returns normally
		// either way.
		long rowid = database.insert(SysMsgTable.DB_TABLE, null, values);
		if(rowid==-1){
			System.out.println("error");
		}else{
			System.out.println("id:"+rowid);
		}
		
	}

}
