package com.ixnevan.ui;

import com.ixnevan.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Asks the location services (the ip2location list) which country the device's address is in,
 * from the current one on; the app connects only from Vietnam, elsewhere it shows LocationDenyActivity.
 */
final class ChipCheckThread extends Thread {
	final LoadingActivity activity;

	ChipCheckThread(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		String country = null;
		// Starts at the saved index and stops at the first service that gives a code. loadIndex
		// keeps that index for the next check. With three urls and the first failing, loadIndex
		// ends at 1.
		for (int i = LoadingActivity.loadIndex; country == null && i < LoadingActivity.loadedStrings.length; i++) {
			LoadingActivity.loadIndex = i;
			country = lookUpCountry(LoadingActivity.loadedStrings[i]);
		}
		// With no answer, country stays null, and null never equals "VN". The comparison ignores
		// case.
		activity.runOnUiThread(new LocationCheckResultTask(activity, "VN".equalsIgnoreCase(country)));
	}

	/** The country code the service at this url gives, or null when it gives none. */
	static String lookUpCountry(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			// Up to 10 s to connect and 10 s per read, so a dead service delays the next one by at
			// least that long.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			// Reads until read() returns -1. With a non-empty buffer it never returns 0.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			String reply = new String(out.toByteArray(), "UTF-8").trim();
			// Two reply forms are accepted. The first is JSON with country_code, or else
			// countryCode. The second is plain text of exactly two characters. Anything else, or
			// an empty code, gives null.
			if (reply.startsWith("{")) {
				JSONObject json = new JSONObject(reply);
				String code = json.optString("country_code", json.optString("countryCode", ""));
				return code.length() == 0 ? null : code;
			}
			return reply.length() == 2 ? reply : null;
		} catch (Exception e) {
			Logger.error("LoadingActivity", "Error@lookUpCountry " + url + ": " + e.getMessage(), e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
