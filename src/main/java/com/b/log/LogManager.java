/*
 * Hands out error handlers keyed by tag, creating a LogcatDumper the first time a key is asked for
 * and storing it in a static map, so repeated calls with one key reuse that instance.
 */
package com.b.log;

import java.util.HashMap;
import java.util.Map;

public class LogManager {

	public static String logPrefix = "";

	public static boolean verbose = false;
	public static boolean enabled = true;
	private static Map<String, LogcatDumper> loggers = new HashMap<String, LogcatDumper>();
	public static String defaultTag = "tag";

	public static ErrorHandler getDefaultLogger() {
		return getLogger(defaultTag);
	}

	/**
	 * A key not yet in the map creates and stores a new dumper; getDefaultLogger passes defaultTag
	 * as read at call time.
	 */
	public static ErrorHandler getLogger(String key) {
		LogcatDumper logger = loggers.get(key);
		if (logger == null) {
			logger = new LogcatDumper(key);
			loggers.put(key, logger);
		}
		return logger;
	}
}
