/*
 * Base for the app's activities. It keeps state shared by every screen in static fields, and
 * per-screen helpers for dialogs, result callbacks and input. Static listener lists and a refresh
 * scheduler let other classes broadcast events and receive data updates, and login state is read
 * from the zone info that HomeDataLoader stores. onResume starts the scheduler while a user is
 * logged in and, when a reload was requested, points the database at the account and reloads home
 * data; WelcomeActivity is skipped. onCreate must run before containsSensitiveWord or hideInput,
 * since it loads the shared word list and the input method service.
 */
package com.norlalix.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.norlalix.enums.ActionType;
import com.norlalix.listener.ActivityResultListener;
import com.norlalix.listener.ItemPredicate;
import com.norlalix.listener.ListMsgListener;
import com.norlalix.model.MyZoneInfo;
import com.norlalix.ui.loader.HomeDataLoader;
import com.norlalix.ui.loader.RefreshScheduler;
import com.norlalix.util.AssetStringLoader;
import com.norlalix.database.DatabaseManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends ActionBarActivity {
	/**
	 * Maps a request code to the listener that onActivityResult calls. Entries stay after they
	 * fire, and registering the same code again replaces the earlier listener.
	 */
	private SparseArray<ActivityResultListener> resultCallbacks;
	protected Handler handler;
	ProgressDialog waitingDialog;
	/**
	 * Shared by all activities. stopDataService sets it to null, and the other static methods
	 * create a new one when needed.
	 */
	private static RefreshScheduler dataService = new RefreshScheduler();
	private InputMethodManager inputMethodManager;
	/**
	 * dispatchEvent tries these in insertion order. The list is static and outlives each activity,
	 * so an entry stays until removeDataListener is called.
	 */
	private static List<ItemPredicate> dataListeners = new ArrayList<ItemPredicate>();
	/**
	 * One-shot flag: onResume reloads account data once and then clears it.
	 */
	private static boolean needReload = false;
	private static String sessionKey = null;
	/**
	 * Loaded from assets by the first onCreate and then shared by every activity.
	 * containsSensitiveWord needs it to be set.
	 */
	private static String[] sensitiveWords;

	public BaseActivity() {
		resultCallbacks = new SparseArray<ActivityResultListener>();
		handler = new WaitingDialogHandler(this);
	}

	/**
	 * Example: -1 (logged out) gives the key "0000" and hasUser false. 42 gives "42" and true. 0
	 * gives "0" and false.
	 */
	private void refreshAccount(long myUserId) {
		if (isFinishing()) {
			return;
		}
		String userKey = myUserId < 0 ? "0000" : myUserId + "";
		DatabaseManager.init(this, userKey);
		boolean hasUser = myUserId > 0;
		HomeDataLoader loader = new HomeDataLoader(this);
		loader.refresh(hasUser, new SquareDataListener(this));
	}

	public static void addDataListener(ItemPredicate listener) {
		if (listener != null) {
			dataListeners.add(listener);
		}
	}

	/**
	 * If stopDataService has run, a new scheduler is created here, so an observer added after a
	 * stop goes to a scheduler that runs only once startDataService is called.
	 */
	public static void addDataObserver(ListMsgListener observer) {
		if (dataService == null) {
			dataService = new RefreshScheduler();
		}
		dataService.addListener(observer);
	}

	/**
	 * Stops at the first listener that returns true, so later listeners never see an event that
	 * was already accepted.
	 */
	public static void dispatchEvent(ActionType type,
			Object value) {
		for (ItemPredicate listener : dataListeners) {
			if (listener.accept(type, value)) {
				break;
			}
		}
	}

	public static void removeDataListener(ItemPredicate listener) {
		dataListeners.remove(listener);
	}

	public static void removeDataObserver(ListMsgListener observer) {
		if (dataService == null) {
			dataService = new RefreshScheduler();
		}
		dataService.removeListener(observer);
	}

	public static void setNeedReload(boolean need) {
		needReload = need;
	}

	public static void setSessionKey(String key) {
		sessionKey = key;
	}

	protected static void startDataService() {
		if (dataService == null) {
			dataService = new RefreshScheduler();
		}
		// The guard keeps repeated onResume calls from starting the scheduler twice.
		if (!dataService.isRunning()) {
			dataService.start();
		}
	}

	protected static void stopDataService() {
		if (dataService != null) {
			dataService.stop();
			dataService = null;
		}
	}

	public static MyZoneInfo getMyZoneInfo() {
		return HomeDataLoader.getMyZoneInfo();
	}

	/**
	 * Returns 0 when no one is logged in, and onResume relies on this.
	 */
	public static long getMyUserId() {
		MyZoneInfo info = getMyZoneInfo();
		return (info == null) ? 0 : info.getUserId();
	}

	public static String getMyHeadportrait() {
		MyZoneInfo info = getMyZoneInfo();
		return (info == null) ? null : info.getHeadportrait();
	}

	public static String getMyName() {
		MyZoneInfo info = getMyZoneInfo();
		return (info == null) ? null : info.getName();
	}

	public static String getMyAutograph() {
		MyZoneInfo info = getMyZoneInfo();
		return (info == null) ? null : info.getAutograph();
	}

	public static boolean isLoggedIn() {
		return getMyZoneInfo() != null;
	}

	public static void logout() {
		HomeDataLoader.clearMyZoneInfo();
	}

	protected void registerResultCallback(int requestCode,
			ActivityResultListener listener) {
		resultCallbacks.put(requestCode, listener);
	}

	/**
	 * Registers first so the callback is in place when the result arrives.
	 */
	public void startActivityForResultWithCallback(Intent intent,
			int requestCode, ActivityResultListener listener) {
		registerResultCallback(requestCode, listener);
		startActivityForResult(intent, requestCode);
	}

	protected void showSensitiveWordToast(String content, String word) {
		Toast.makeText(this, "您输入的内容包含敏感词：" + word + "，请重新填写!", Toast.LENGTH_LONG)
				.show();
	}

	/**
	 * One dialog is reused per activity, and its cancel listener is replaced on each call. flag
	 * decides whether a touch outside cancels it, while the back key always can.
	 */
	protected void showWaitingDialogWithListener(boolean flag,
			DialogInterface.OnCancelListener l) {
		Log.w("BaseActivity", "showWaitting flag:" + flag);
		if (waitingDialog == null) {
			waitingDialog = new ProgressDialog(this);
			waitingDialog.setMessage("请等待...");
		}
		waitingDialog.setOnCancelListener(l);
		waitingDialog.setCancelable(true);
		waitingDialog.setCanceledOnTouchOutside(flag);
		waitingDialog.show();
		System.out.println("showWaitting");
	}

	/**
	 * The result comes from the loop index: a match breaks early and leaves i below the length.
	 * Example: words {"a","b"} and content "xb" break at i=1, so 1 != 2 gives true and a toast
	 * naming "b". No match runs i up to 2 and gives false. Only the first matching word is shown.
	 * A null content throws.
	 */
	public boolean containsSensitiveWord(String content) {
		int i = 0;
		for (; i < sensitiveWords.length; i++) {
			if (content.contains(sensitiveWords[i])) {
				showSensitiveWordToast(content, sensitiveWords[i]);
				break;
			}
		}
		return i != sensitiveWords.length;
	}

	/**
	 * Calls the superclass directly, so any startActivity override in a subclass is skipped.
	 */
	void startActivityDirect(Intent intent) {
		super.startActivity(intent);
	}

	protected void showWaitingDialog(boolean flag) {
		Log.w("BaseActivity", "showWaitting flag:" + flag);
		if (waitingDialog == null) {
			waitingDialog = new ProgressDialog(this);
			waitingDialog.setMessage("请等待...");
		}
		// Clears any cancel listener left by showWaitingDialogWithListener on the shared dialog.
		waitingDialog.setOnCancelListener(null);
		waitingDialog.setCancelable(true);
		waitingDialog.setCanceledOnTouchOutside(flag);
		waitingDialog.show();
		System.out.println("showWaitting");
	}

	/**
	 * Needs onCreate to have run, because that is where inputMethodManager is set.
	 */
	public void hideInput(View view) {
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Like startActivityDirect, this skips any finish override in a subclass. The login listeners
	 * use it to close the screen.
	 */
	void finishActivity() {
		super.finish();
	}

	protected void showDefaultWaitingDialog() {
		showWaitingDialog(true);
	}

	/**
	 * Dismisses, so a cancel listener runs only when the user cancels the dialog.
	 */
	protected void hideWaitingDialog() {
		if (waitingDialog != null) {
			waitingDialog.dismiss();
			System.out.println("hideWaitting");
		}
	}

	/**
	 * The registered listener runs before the superclass, so both handle every result.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		ActivityResultListener listener = resultCallbacks.get(requestCode);
		if (listener != null) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// The superclass finish runs only when no fragment back stack entry was popped.
		if (!getSupportFragmentManager().popBackStackImmediate()) {
			super.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The string is the name of the input method service, the same value as
		// Context.INPUT_METHOD_SERVICE.
		inputMethodManager = (InputMethodManager) getSystemService("input_method");
		if (sensitiveWords == null) {
			sensitiveWords = AssetStringLoader.loadNames(this);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the menu key so it goes no further.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	protected void onPause() {
		super.onPause();
		// The page is named by the class's simple name, matching the start call in onResume.
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		// WelcomeActivity skips both the scheduler and the reload.
		if (!(this instanceof WelcomeActivity)) {
			if (isLoggedIn()) {
				startDataService();
				if (needReload) {
					refreshAccount(getMyUserId());
					// Cleared after the refresh so later resumes do not reload again.
					needReload = false;
				}
			} else {
				if (needReload) {
					// -1 makes refreshAccount use the "0000" database key with no user.
					refreshAccount(-1);
					needReload = false;
				}
			}
		}
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}
}
