package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.us.account.session.LoginHandler;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The device's guest account (LGI 2 `ok:[user, password]`): logs in with it as "demo"; the
 * login reply then opens the home screen, an error shows the message and leads to the login screen.
 */
final class DeviceLoginHandler implements ResponseCallback {
	final BaseActivityBeforeLogin activity;
	final LoginHandler loginHandler;

	DeviceLoginHandler(BaseActivityBeforeLogin activity) {
		this.activity = activity;
		this.loginHandler = new LoginHandler(activity, "demo");
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		// "ok" must hold the user name at index 0 and the password at 1. A shorter array throws
		// JSONException out of onResponse.
		JSONArray account = packet.getJsonArray("ok");
		String username = account.getString(0);
		String password = account.getString(1);
		// The session is prepared before the account request is sent. The reply to that request
		// goes to the same loginHandler.
		loginHandler.initSession(username, password, (MyApplication) activity.getApplication(), "demo");
		ApiClient.createAccount(loginHandler, username, password, activity.getApplicationContext());
	}

	@Override
	public final void onError(String message, int code) {
		loginHandler.onError(message, code);
	}

	/**
	 * Errors with detail are handled like plain errors, and the detail is dropped.
	 */
	@Override
	public final void onError(String message, int code, String detail) {
		onError(message, code);
	}
}
