/*
 * Static checks on precompiled patterns; both return false for null instead of throwing.
 */
package com.norlalix.util;

import java.util.regex.Pattern;

/**
 * The input rules of the account screens.
 */
public class Validator {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,}$");

	public static boolean isEmail(String text) {
		return text != null && EMAIL.matcher(text).matches();
	}

	/**
	 * 6 or more digits or letters
	 */
	public static boolean isPassword(String text) {
		return text != null && PASSWORD.matcher(text).matches();
	}
}
