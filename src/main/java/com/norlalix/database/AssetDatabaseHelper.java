/*
 * Installs a prebuilt SQLite file shipped in the app's assets into the app's database directory
 * and then serves it through SQLiteOpenHelper. installDatabase checks whether the file at dbPath
 * opens read-only, and if it does not, creates the directory, removes any leftover file and
 * streams the asset over it. Because onCreate and onUpgrade do nothing, the schema and rows come
 * only from the asset. That makes installDatabase a required first step before getReadableDatabase
 * or getWritableDatabase: otherwise the helper creates an empty file at dbPath, that file passes
 * the readability check, and the copy is skipped.
 */
package com.norlalix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetDatabaseHelper extends SQLiteOpenHelper{

	private final Context context;
	private SQLiteDatabase database = null;
	private String dbPath;
	private String assetName;
	
	public static String DEFAULT_DB_NAME = "db_uu_pub.db";
	public static String DEFAULT_ASSET_NAME = "db_uu_pub.db";
	
	public AssetDatabaseHelper(Context context, 
			String assetName,String dataBaseName, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, dataBaseName, null, version);
		this.context = context;
		// The path is resolved once here so the check, the delete and the copy all act on the same
		// file the helper later opens.
		File dataBaseFile = context.getDatabasePath(dataBaseName);
		this.dbPath = dataBaseFile.getPath();
		this.assetName = assetName;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}
	
	
	/**
	 * Returns true only when the file exists and opens read-only without an SQLiteException; the
	 * probe connection is closed at once.
	 */
	private boolean checkDatabaseExists() {

		SQLiteDatabase checkDB = null;
		boolean isOk = false;
		File file = new File(dbPath);
		if (file.exists()) {
			try {
				checkDB = SQLiteDatabase.openDatabase(dbPath, null,
						SQLiteDatabase.OPEN_READONLY);
			} catch (SQLiteException e) {
			}

			if (checkDB != null) {
				checkDB.close();
			}
			isOk = checkDB != null ? true : false;
		}
		return isOk;
	}

	private void copyFromAssets() throws IOException {
		InputStream input = context.getAssets().open(assetName);
		try {
			OutputStream output = new FileOutputStream(dbPath);
			try {
				byte[] buffer = new byte[1024];
				int length = 0;
				while ((length = input.read(buffer)) > 0) {
					output.write(buffer, 0, length);
				}
				output.flush();
			} finally {
				output.close();
			}
		} finally {
			input.close();
		}
	}
	
	/**
	 * Copies the bundled database from the assets unless a readable copy already exists.
	 */
	public void installDatabase() {
		boolean dbExists = checkDatabaseExists();

		if (!dbExists) {
			try {
				File file = new File(dbPath);

				if (!file.getParentFile().exists()) {
					file.getParentFile().mkdirs();
				}

				if (file.exists()) {
					file.delete();
				}

				copyFromAssets();

				
			} catch (IOException e) {

				throw new Error("数据库创建失败"); 
			}
		}
	}

	
	@Override
	public synchronized void close() {
		if (database != null)
			database.close();
		super.close();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
}
