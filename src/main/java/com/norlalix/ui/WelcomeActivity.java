/*
 * Runs at start-up: it warns when there is no network, then signs in with the credentials saved in
 * the "config" preferences if both are non-empty. Otherwise it goes straight to refreshAccount(0).
 * The sign-in result arrives in onResult, which calls refreshAccount with the returned id, or -1
 * on a null result. refreshAccount opens the per-account database and has HomeDataLoader fetch
 * home data, which it reports to WelcomeDataCallback.
 */
package com.norlalix.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.norlalix.R;
import com.norlalix.database.DatabaseManager;
import com.norlalix.net.ResultCallback;
import com.norlalix.ui.loader.HomeDataLoader;
import com.norlalix.user.UserApi;

public class WelcomeActivity extends BaseActivity implements ResultCallback {
	String username;
	String password;

	/**
	 * Returns false for a null context or when there is no active network.
	 */
	public static boolean isNetworkAvailable(Context context) {
		if (context != null) {
			ConnectivityManager ConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetInfo = ConnectivityManager
					.getActiveNetworkInfo();
			if (activeNetInfo != null) {
				return activeNetInfo.isAvailable();
			}
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		if (!isNetworkAvailable(this)) {
			Toast.makeText(this, "当前网络不可用", Toast.LENGTH_SHORT).show();
		}
		SharedPreferences sp = getSharedPreferences("config",
				MODE_PRIVATE);
		username = sp.getString("username", "");
		password = sp.getString("password", "");
		// The stored password is the MD5 that signing in sends.
		if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
			UserApi model = new UserApi();
			model.register(username, password, this);
		} else {
			refreshAccount(0L);
		}
	}

	void refreshAccount(long accountId) {
		if (!isFinishing()) {
			// A negative id opens the database under "0000", while 0 opens it under "0".
			DatabaseManager.init(this, accountId < 0 ? "0000" : String.valueOf(accountId));
			HomeDataLoader homeDataLoader = new HomeDataLoader(this);
			// Only a positive id counts as signed in for the loader.
			homeDataLoader.refresh(accountId > 0, new WelcomeDataCallback(this,
					accountId));
		}
	}

	@Override
	public void onResult(boolean successed, int cmdId, Object result) {
		// Posted with runOnUiThread so the toast runs on the UI thread, whatever thread delivers
		// the result.
		runOnUiThread(new NetworkToastRunnable(this, successed, cmdId));
		if (isFinishing()) {
			return;
		}
		// A null result counts as a failed sign-in and is mapped to -1.
		if (result == null) {
			refreshAccount(-1);
		} else {
			refreshAccount((Long) result);
		}
		return;
	}

}
