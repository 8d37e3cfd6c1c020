package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

/**
 * The account info (ACC 0): `ok:[topUpCode, phone, email, code1, code2, code3, code4, gold]`,
 * the fields that the screen's submit sends back.
 */
final class AccountInfoLoadCallback implements ResponseCallback {
	final AccountInfoActivity activity;

	AccountInfoLoadCallback(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		// Loading is hidden on success and on error alike.
		activity.setLoadingVisible(false);
		// The fields go to views, so they are set on the UI thread.
		activity.runOnUiThread(new AccountInfoShowRunnable(activity, packet.getJsonArray("ok")));
	}

	@Override
	public final void onError(String message, int code) {
		activity.setLoadingVisible(false);
		activity.showErrorMessage(message, code);
	}

	@Override
	public final void onError(String message, int code, String detail) {
		// The detail is dropped.
		onError(message, code);
	}
}
