/*
 * Hex-encodes the MD5 digest of a string's bytes in the platform default charset, returning null
 * after reporting to the default handler if hashing fails.
 */
package com.base.util;

import com.b.log.ErrorHandler;
import com.b.log.LogManager;

import java.security.MessageDigest;

public class Md5Util {
	private static ErrorHandler LOGGER = LogManager.getDefaultLogger();

	/**
	 * 计算MD5
	 */
	public static String md5(String str) {
		String result = null;
		try {
			// A null str throws here; the exception is caught and null is returned.
			result = new String(str);
			MessageDigest md = MessageDigest.getInstance("MD5");
			result = HexUtil.toHex(md.digest(result.getBytes()));
		} catch (Exception e) {
			LOGGER.handleError(e);
		}
		return result;
	}
}
