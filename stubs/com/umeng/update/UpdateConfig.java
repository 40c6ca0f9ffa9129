package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's settings (not served by any registry).
 */
public class UpdateConfig {

	public static void setDebug(boolean debug) {
	}
}
