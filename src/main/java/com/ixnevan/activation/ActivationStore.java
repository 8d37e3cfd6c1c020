/*
 * Saves and reads the registered username in the same "activation" preferences file that
 * ActivationManager uses for the activated device, each under its own key.
 */
package com.ixnevan.activation;

import android.content.Context;

/** Keeps the account registered on this device, for the activation server. */
public final class ActivationStore {
	static final String PREFS = "activation";
	static final String KEY_USERNAME = "username";

	private ActivationStore() {
	}

	public static void save(Context context, String username) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_USERNAME, username).commit();
	}

	static String getUsername(Context context) {
		// Empty string when no username has been saved yet.
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_USERNAME, "");
	}
}
