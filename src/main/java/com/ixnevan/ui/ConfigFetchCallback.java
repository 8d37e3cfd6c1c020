/*
 * Runs a successful reply through ConfigResponseTask on the UI thread. A failure posts a
 * LoginErrorTask with the message to the activity's handler, and the error code is not passed on.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

/** The configuration (THM 0), handled on the UI thread. */
final class ConfigFetchCallback implements ResponseCallback {
	final LoadingActivity activity;

	ConfigFetchCallback(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) {
		activity.runOnUiThread(new ConfigResponseTask(activity, packet));
	}

	@Override
	public final void onError(String message, int code) {
		activity.handler.post(new LoginErrorTask(activity, message));
	}

	@Override
	public final void onError(String message, int code, String detail) {
		onError(message, code);
	}
}
