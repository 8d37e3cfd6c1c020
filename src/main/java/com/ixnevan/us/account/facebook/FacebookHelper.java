package com.ixnevan.us.account.facebook;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.android.Facebook;

/**
 * The Facebook session kept in the "facebook-session" preferences (written by
 * FacebookDialogListener when a sign-in completes).
 */
public final class FacebookHelper {
	private static final String PREFS = "facebook-session";

	private FacebookHelper() {
	}

	/** Puts the saved token and expiry back into the Facebook object; true when that session is valid. */
	public static boolean restore(Facebook facebook, Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		// With nothing saved, the token is null and the expiry is 0. A null token makes
		// isSessionValid report false.
		facebook.setAccessToken(prefs.getString("access_token", null));
		facebook.setAccessExpires(prefs.getLong("expires_in", 0));
		return facebook.isSessionValid();
	}

	/** Forgets the saved session. */
	public static void clear(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
		// commit writes synchronously, so a restore straight after this finds no session.
		editor.clear();
		editor.commit();
	}
}
