/*
 * Answers city and province lookups against table_city in the asset database, getting a readable
 * connection per call and closing each cursor before returning. Single-value lookups scan every
 * matching row and keep the last one, so with duplicate keys the final row wins. The list methods
 * keep query order.
 */
package com.norlalix.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SqliteCityDao implements CityDao{

	private AssetDatabaseHelper assetHelper;
	
	public SqliteCityDao(AssetDatabaseHelper helper){
		this.assetHelper = helper;
	}
	
	@Override
	public String getCityName(int cityId) {
		
		String cityName = null;
		SQLiteDatabase database = assetHelper.getReadableDatabase();
		// Returns null when no row has this cityid.
		Cursor cursor = database.rawQuery("select *  from table_city where cityid = ?", new String[]{String.valueOf(cityId)});
		while(cursor.moveToNext()){
			cityName = cursor.getString(cursor.getColumnIndex("cityname"));
		}
		cursor.close();
		return cityName;
	}

	@Override
	public String getProvinceName(int cityId) {
		
		String provinceName = null;
		SQLiteDatabase database = assetHelper.getReadableDatabase();
		Cursor cursor = database.rawQuery("select *  from table_city where cityid = ?", new String[]{String.valueOf(cityId)});
		
		while(cursor.moveToNext()){
			provinceName = cursor.getString(cursor.getColumnIndex("province"));
		}
		cursor.close();
		
		return provinceName;
	}

	@Override
	public List<String> getProvinces() {
		
		List<String> provinces = new ArrayList<String>();
		SQLiteDatabase database = assetHelper.getReadableDatabase();
		// distinct leaves one entry per province name.
		Cursor cursor = database.rawQuery("select distinct province from table_city", null);
		
		while(cursor.moveToNext()){
		
			String provinceName = cursor.getString(cursor.getColumnIndex("province"));
			provinces.add(provinceName);
		}
		cursor.close();
		
		return provinces;
	}

	@Override
	public List<String> getCities(String provinceName) {

		List<String> cities = new ArrayList<String>();
		SQLiteDatabase database = assetHelper.getReadableDatabase();
		// An unknown province yields an empty list, not null.
		Cursor cursor = database.rawQuery("select *  from table_city where province = ?", new String[]{provinceName});
		
		while(cursor.moveToNext()){
			String cityName = cursor.getString(cursor.getColumnIndex("cityname"));
			cities.add(cityName);
		}
		cursor.close();

		return cities;
	}

	/**
	 * There are three outcomes: -1 when rawQuery throws (the message and SQL are logged), 0 when
	 * no row has this cityname, and otherwise the cityid of the last matching row. For example, an
	 * unknown name gives an empty cursor, the loop never runs, and 0 is returned.
	 */
	@Override
	public int getCityId(String cityName) {
		
		int cityId = 0;
		SQLiteDatabase database = assetHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = database.rawQuery("select *  from table_city where cityname = ?", new String[]{cityName});
		} catch (Exception e) {
			Log.e("Province_CityManager",e.getMessage() + "");
			Log.e("Province_CityManager","select *  from table_city where cityname = ?"+"");
		}
		
		if(cursor != null){
			while(cursor.moveToNext()){
				cityId = cursor.getInt(cursor.getColumnIndex("cityid"));
			}
			cursor.close();
		}else{
			return -1;
		}
		
		
		return cityId;
	}

}
