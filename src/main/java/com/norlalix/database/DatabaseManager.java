/*
 * Keeps one static manager that owns two helpers: an asset-backed one for city and file-path data,
 * and a per-user one for letters, contacts and system messages. Callers go through getDao, which
 * builds the manager on first use from the application and the logged-in user id, then picks the
 * DAO by type. After the first call, init with the same user id does nothing.
 */
package com.norlalix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norlalix.NorlaLixApplication;
import com.norlalix.net.BaseApi;

/**
 * Holds one set of DAOs for the current user. Switching to another user id closes the whole
 * instance's databases and replaces it.
 */
public class DatabaseManager implements DaoProvider{
	private FileUrlDao fileUrlDao;
	private PrivateLetterDao privateLetterDao;
	private ContactDao contactDao;
	private SysMsgDao sysMsgDao;
	private CityDao cityDao;

	private UserDatabaseHelper userHelper;
	
	private AssetDatabaseHelper assetHelper;
	
	private static String currentUserId;
	private SQLiteDatabase database;
	
	private static DatabaseManager instance;
	
	public static <T> T getDao(Class<T> clzz,DaoType daoType){
		if(instance == null){
			init(NorlaLixApplication.getInstance(), String.valueOf(BaseApi.getLoginUserId()));
		}
		
		return instance.findDao(clzz, daoType);
	}
	
	public static void init(Context context,String userId){
		Log.w("DatabaseManager", "DatabaseManager init:"+userId);
		if(instance == null){
			currentUserId=userId;
			instance = new DatabaseManager(context);
		}
		
		if(!currentUserId.equals(userId)){
			currentUserId = userId;
			// The old user's databases are closed before the new manager opens its own.
			instance.userHelper.close();
			instance.assetHelper.close();
			instance =  new DatabaseManager(context);
		}
	}
	
	private DatabaseManager(Context context){
		assetHelper = new AssetDatabaseHelper(context, AssetDatabaseHelper.DEFAULT_ASSET_NAME, 
				AssetDatabaseHelper.DEFAULT_DB_NAME,
				null, 
				7);		
		userHelper = new UserDatabaseHelper(context, currentUserId);
		// Opening the user database here runs UserDatabaseHelper's onCreate or onUpgrade before
		// any DAO touches its tables.
		database = userHelper.getWritableDatabase();
		// Must come before initDaos, since SqliteFileUrlDao opens the asset database in its
		// constructor.
		assetHelper.installDatabase();
		initDaos(database);
	}
	
	
	private void initDaos(SQLiteDatabase sqlDB){
		fileUrlDao = new SqliteFileUrlDao(assetHelper);
		privateLetterDao = new SqlitePrivateLetterDao(userHelper);
		contactDao = new SqliteContactDao(userHelper);
		sysMsgDao = new SqliteSysMsgDao(userHelper);
		cityDao = new SqliteCityDao(assetHelper);
	}
	
	@SuppressWarnings("unchecked")
	private <T> T findDao(Class<T> clzz,DaoType daoType){
		Object dao = null;
		
		if(clzz != null){
			switch(daoType){
				case ID_FILEANDURL:
					if(clzz.isInstance(fileUrlDao)){
						dao = fileUrlDao;
					}
					break;
				case ID_PRIVATELETTER:
					if(clzz.isInstance(privateLetterDao)){
						dao = privateLetterDao;
					}
					break;
				case ID_CONTACT:
					if(clzz.isInstance(contactDao)){
						dao = contactDao;
					}
					break;
				case ID_SYSMSG:
					if(clzz.isInstance(sysMsgDao)){
						dao = sysMsgDao;
					}
					break;
				case ID_CITY:
					if(clzz.isInstance(cityDao)){
						dao = cityDao;
					}
					break;
			}
		}
		
		return (T) dao;
	}
}
