package com.ixnevan.utils;

import android.content.Context;
import android.util.Base64;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * The scrambling the app uses for what it keeps in its preferences and for the server list
 * it downloads: the text's UTF-8 bytes XORed with the app's key, then Base64.
 */
public final class CryptoUtil {
	private static final byte[] KEY = { 'P', 'r', 'o', 'g', 'r', 'a', 'm', '-', 'k', 'e', 'y' };

	private CryptoUtil() {
	}

	public static String encode(String text) {
		try {
			// NO_WRAP gives one line without newlines.
			return Base64.encodeToString(xor(text.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The text that encode gave this; "" when it is not such a text. */
	public static String decode(String encoded) {
		try {
			// DEFAULT also accepts wrapped input. Bytes that are not valid UTF-8 become
			// replacement characters rather than an error.
			return new String(xor(Base64.decode(encoded, Base64.DEFAULT)), "UTF-8");
		} catch (IllegalArgumentException e) {
			return "";
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The server-list reply {"data": encoded} as its decoded text, or null without data. */
	public static String unwrap(JSONObject reply) {
		// The null fallback keeps a missing key apart from an empty value.
		String data = reply.optString("data", null);
		return data == null ? null : decode(data);
	}

	/** A link as the server gives it: plain http(s) links stay, others are decoded. */
	public static String resolveUrl(Context context, String url) {
		if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
			return url;
		}
		return decode(url);
	}

	private static byte[] xor(byte[] data) {
		for (int i = 0; i < data.length; i++) {
			// The key repeats every KEY.length bytes. XOR is its own inverse, so one function
			// serves both directions, and it works in place on the array.
			data[i] ^= KEY[i % KEY.length];
		}
		return data;
	}
}
