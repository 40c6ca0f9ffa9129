/*
 * Turns a byte array into a lower-case hex string, two characters per byte.
 */
package com.base.util;

public class HexUtil {

	private static final char[] DIGITS = "0123456789abcdef".toCharArray();

	/**
	 * Two lower-case hex digits per byte, high nibble first.
	 */
	public static String toHex(byte[] bytes) {
		char[] out = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			// Masking after the shift drops sign extension: byte 0xAB gives index 10, 'a', and
			// then 11, 'b'.
			out[2 * i] = DIGITS[(bytes[i] >> 4) & 0xf];
			out[2 * i + 1] = DIGITS[bytes[i] & 0xf];
		}
		return new String(out);
	}
}
