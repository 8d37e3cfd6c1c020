package com.ixnevan.activation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;

import com.ixnevan.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The device activation: which activation the build asks for, the code read from the raw
 * "activate" file, and whether this device has been activated.
 */
public final class ActivationManager {
	/** The activation the build asks for; "1", "2" and "4" need the device activated before connecting. */
	public static String activeType = "1";
	/** The content of the raw "activate" file, "-1" when it could not be read. */
	public static String activationCode = "";

	/**
	 * Same file name as ActivationStore.PREFS. Both classes share that preferences file under
	 * different keys.
	 */
	private static final String PREFS = "activation";
	private static final String KEY_DEVICE = "activated_device";

	private ActivationManager() {
	}

	/** True only once markActivated was called for this device. */
	public static boolean isActivated(Context context) {
		String device = getDeviceId(context);
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		// Without the length check, a device with no id would match the "" default of a key that
		// was never written.
		return device.length() > 0 && device.equals(prefs.getString(KEY_DEVICE, ""));
	}

	/** Records that this device has been activated. */
	public static void markActivated(Context context) {
		// commit() writes to disk before returning, so the flag is kept even if the process ends
		// right after.
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putString(KEY_DEVICE, getDeviceId(context)).commit();
	}

	/**
	 * Sends the parameters to the url (HTTP GET) and returns the reply text, "" when it failed.
	 * It blocks: call it off the UI thread.
	 */
	public static String sendRequest(Context context, String url, Bundle params) {
		HttpURLConnection connection = null;
		try {
			StringBuilder query = new StringBuilder(url);
			// Appends to a query the url may already have. Example: "a?x=1" with {k: "v"} gives
			// "a?x=1&k=v".
			char separator = url.indexOf('?') < 0 ? '?' : '&';
			for (String key : params.keySet()) {
				Object value = params.get(key);
				query.append(separator).append(URLEncoder.encode(key, "UTF-8")).append('=')
						.append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
				separator = '&';
			}
			connection = (HttpURLConnection) new URL(query.toString()).openConnection();
			// 15 s to connect and 15 s to read. A timeout lands in the catch and returns "".
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			// Throws for HTTP error statuses (400 and above), so those also return "".
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			String reply = new String(out.toByteArray(), "UTF-8");
			Logger.debug("Active", url + ": " + reply);
			return reply;
		} catch (Exception e) {
			Logger.error("Active", "Error@sendRequest:" + e.getMessage(), e);
			return "";
		} finally {
			// Null when building the URL failed before a connection was opened.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	static String getDeviceId(Context context) {
		// Settings.Secure.ANDROID_ID. An absent id becomes "", which isActivated never accepts.
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}
}
