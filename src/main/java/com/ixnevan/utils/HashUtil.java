/*
 * Hashes text with MD5 over its UTF-8 bytes.
 */
package com.ixnevan.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtil {
	private HashUtil() {
	}

	/** The MD5 of the text as 32 lower-case hex digits. */
	public static String hash(String text) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(text.getBytes("UTF-8"));
			// Signum 1 reads the 16 digest bytes as a non-negative number. %032x restores the
			// leading zeros the number would drop, so the result is always 32 hex digits.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
