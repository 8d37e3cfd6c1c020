/*
 * Stand-in for the Facebook SDK's Facebook class (a sign-in service that can't be had here).
 * It signs nobody in: authorize reports that sign-in is unavailable, unless a test's own call
 * to setTestAccount has given it the account to return.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;
import java.net.MalformedURLException;

public class Facebook {
	static String testToken;
	static String testProfile;

	private final String appId;
	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
		this.appId = appId;
	}

	/** For tests only: the token and the /me reply (JSON) that a sign-in gives; null for none. */
	public static void setTestAccount(String token, String profileJson) {
		testToken = token;
		testProfile = profileJson;
	}

	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public void authorize(Activity activity, DialogListener listener) {
		authorize(activity, new String[0], -1, listener);
	}

	public void authorize(Activity activity, String[] permissions, int requestCode, DialogListener listener) {
		if (testToken == null) {
			listener.onError(new DialogError("Facebook sign-in is not available", -1, appId));
			return;
		}
		accessToken = testToken;
		accessExpires = 0;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		listener.onComplete(values);
	}

	/**
	 * Empty here; the SDK completes single sign-on from this activity result.
	 */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	public String logout(Context context) throws MalformedURLException, IOException {
		accessToken = null;
		accessExpires = 0;
		// The SDK ends the session on Facebook's server; this only clears it.
		return "true";
	}

	public String getAccessToken() {
		return accessToken;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError error);

		void onError(DialogError error);

		void onCancel();
	}
}
