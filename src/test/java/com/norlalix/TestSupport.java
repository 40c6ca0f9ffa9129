/*
 * Shared helpers for the Robolectric tests. startServer must run first in each test, since it
 * points the Apis and the uploader at the stub server and wipes static state. After that the
 * account helpers register and sign in, and every wait goes through waitFor, which keeps idling
 * the main looper so callbacks posted there can run.
 */
package com.norlalix;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.base.util.Md5Util;
import com.norlalix.model.Userinfo;
import com.norlalix.net.BaseApi;
import com.norlalix.net.ResultCallback;
import com.norlalix.ui.WelcomeActivity;
import com.quavimex.util.BaseUploader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import server.StubServer;

/**
 * One stub server for the whole run (the app's Apis keep the address they were built with), the
 * app's static state reset between tests, and waiting for replies on the main looper.
 */
public final class TestSupport {

	public static StubServer server;

	public static StubServer startServer() throws Exception {
		if (server == null) {
			server = new StubServer(0, "stubs/server/data.json");
			server.start();
		}
		// These are set on every call, not just the first, so each test starts pointed at the
		// running server whatever an earlier test left in these statics.
		BaseApi.baseUrl = server.getBaseUrl();
		BaseUploader.DEFAULT_BASE_URL = server.getUploadUrl();
		// Reports external storage as mounted, since the app's media and cache paths lie under it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		resetStatics();
		return server;
	}

	/** Signed out, no database open, no pending route data, no listeners of earlier tests. */
	static void resetStatics() throws Exception {
		set("com.norlalix.ui.loader.HomeDataLoader", "myZoneInfo", null);
		set("com.norlalix.database.DatabaseManager", "instance", null);
		set("com.norlalix.net.BaseRequest", "userId", 0L);
		set("com.norlalix.net.BaseRequest", "chcode", null);
		BaseApi.loginUserId = 0;
		((java.util.Map<?, ?>) get("com.norlalix.ui.ActivityRouter", "pendingExtras")).clear();
		((java.util.List<?>) get("com.norlalix.ui.BaseActivity", "dataListeners")).clear();
		((java.util.List<?>) get("com.norlalix.ui.loader.RefreshScheduler", "listeners")).clear();
		set("com.norlalix.ui.BaseActivity", "needReload", false);
		// The scheduler is stopped before its reference is dropped, so the next test starts with
		// none running.
		Object poll = get("com.norlalix.ui.BaseActivity", "dataService");
		if (poll != null) {
			((com.norlalix.ui.loader.RefreshScheduler) poll).stop();
			set("com.norlalix.ui.BaseActivity", "dataService", null);
		}
	}

	/**
	 * Looks fields up by class and field name, so a renamed class or field fails here with an
	 * exception when the test runs, not at compile time; setAccessible lets private fields be read
	 * and written.
	 */
	private static Field field(String type, String name) throws Exception {
		Field f = Class.forName(type).getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	public static Object get(String type, String name) throws Exception {
		return field(type, name).get(null);
	}

	static void set(String type, String name, Object value) throws Exception {
		field(type, name).set(null, value);
	}

	/** Idles the main looper until the condition holds, for at most 10 s. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// This allows ten seconds of wall time. The condition is tested before the deadline, so
		// one that already holds returns after a single final idle.
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > deadline) {
				fail("timed out waiting");
			}
			// Runs whatever the app has posted to the main looper, where the callbacks that make
			// the condition true are delivered; the short sleep gives work on other threads time
			// to move on.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static Intent nextStarted() {
		// Takes the intent off Robolectric's queue of started activities, so each started screen
		// is seen only once.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Waits for the next activity that the app starts and builds it from that intent. */
	public static Activity follow() throws Exception {
		// A one-slot array lets the lambda keep the intent it took off the queue.
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted()) != null);
		return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class),
				next[0]).setup().visible().get();
	}

	/**
	 * Starts at the launcher, signed in with stored credentials (the password kept as its MD5, as
	 * the app stores it) when account is given, else signed out.
	 */
	public static Activity launch(String account, String password) throws Exception {
		// commit writes at once, before the launcher built on the next line reads the preferences;
		// a null password is stored as null.
		RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
				.putString("username", account).putString("password", password == null ? null : Md5Util.md5(password))
				.commit();
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		return follow();
	}

	/**
	 * Registers an account (11001), signs in (11002) and fills in its profile (3002); the app's
	 * requests then carry its id. The password is "secret1".
	 */
	public static long newUser(String account, String name) throws Exception {
		Result reg = new Result();
		// Judging by the account tests, UserApi.login on a new account creates it and
		// UserApi.register with the right password signs in; both answers carry the same user id.
		new com.norlalix.user.UserApi().login(account, Md5Util.md5("secret1"), reg);
		assertTrue(reg.await().success);
		Result login = new Result();
		new com.norlalix.user.UserApi().register(account, Md5Util.md5("secret1"), login);
		assertTrue(login.await().success);
		Userinfo info = new Userinfo();
		info.setUserId((Long) login.data);
		info.setName(name);
		info.setNickname(name);
		info.setSex(1);
		// 310000 is the city code that the profile-editing test reads back as "上海 上海".
		info.setFullCity(310000);
		Result saved = new Result();
		new com.norlalix.user.UserApi().updateUserInfo(info, saved);
		assertTrue(saved.await().success);
		return (Long) login.data;
	}

	/** Runs one request of the app's Apis for the signed-in user and waits for its answer. */
	public static Result call(Request request) throws Exception {
		Result result = new Result();
		request.send(result);
		return result.await();
	}

	public interface Request {
		void send(ResultCallback callback);
	}

	/** A ResultCallback that records its one answer. */
	public static final class Result implements ResultCallback {
		/**
		 * Boxed, so null means no answer yet, which is what await waits on.
		 */
		public Boolean success;
		public int code;
		public Object data;

		@Override
		public void onResult(boolean succ, int errorCode, Object resultObject) {
			success = succ;
			code = errorCode;
			data = resultObject;
		}

		public Result await() throws Exception {
			waitFor(() -> success != null);
			return this;
		}
	}
}
