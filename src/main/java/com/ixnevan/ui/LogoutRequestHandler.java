package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;

/** The reply to the logout sent before a new login; the login goes on whatever it says. */
final class LogoutRequestHandler implements ResponseCallback {
	final LoginActivity activity;

	LogoutRequestHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) {
		// This is only logged. Neither the reply nor an error stops or changes the login.
		Logger.debug("LoginActivity", "Logged out: " + packet);
	}

	@Override
	public final void onError(String message, int code) {
		Logger.debug("LoginActivity", "Logout error: " + code + " " + message);
	}

	@Override
	public final void onError(String message, int code, String detail) {
		// The detail is dropped and the error is treated like the plain one.
		onError(message, code);
	}
}
