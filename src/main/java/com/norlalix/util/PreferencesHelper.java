/*
 * Wraps a private SharedPreferences file of the given name and writes each value with a
 * synchronous commit.
 */
package com.norlalix.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {
	private SharedPreferences prefs;

	public PreferencesHelper(Context context, String name) {
		prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public void putLong(String key, long val) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key, val);
		editor.commit();
	}

	public void putString(String key, String val) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, val);
		editor.commit();
	}
	
	public Long getLong(String key) {
		// A missing key reads as 0, boxed into a Long.
		return prefs.getLong(key, 0);
	}
	
	public String getString(String key) {
		// A missing key reads as null.
		return prefs.getString(key, null);
	}
}
