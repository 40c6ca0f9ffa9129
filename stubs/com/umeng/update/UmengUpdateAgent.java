package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng update SDK (not served by any registry): there is no update server, so
 * an update check finds nothing.
 */
public class UmengUpdateAgent {

	public static void setUpdateCheckConfig(boolean check) {
	}

	/**
	 * This setting is ignored here; with Umeng it skips checks when not on Wi-Fi.
	 */
	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void update(Context context) {
	}
}
