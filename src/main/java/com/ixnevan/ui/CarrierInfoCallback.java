/*
 * Only logs the reply or the error under the LoadingActivity tag, and nothing in this class passes
 * either of them on.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;

/** The reply to the device and cell report (CRT 3); nothing waits for it. */
final class CarrierInfoCallback implements ResponseCallback {
	final LoadingActivity activity;

	CarrierInfoCallback(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) {
		Logger.debug("LoadingActivity", "Cell info: " + packet);
	}

	@Override
	public final void onError(String message, int code) {
		Logger.debug("LoadingActivity", "Cell info error: " + code + " " + message);
	}

	/**
	 * The detail is dropped and the two-argument log is used.
	 */
	@Override
	public final void onError(String message, int code, String detail) {
		onError(message, code);
	}
}
