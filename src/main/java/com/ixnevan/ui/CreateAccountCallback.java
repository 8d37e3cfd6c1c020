/*
 * Completes account creation: the constructor stores the password on the application at once, and
 * a successful reply fills in the session, user and mark id before restarting the home screen.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ExpiringItem;

import org.json.JSONArray;
import org.json.JSONException;

final class CreateAccountCallback implements ResponseCallback {
	final BaseActivity activity;
	MyApplication app;
	String userName;
	
	public CreateAccountCallback(final BaseActivity activity, final MyApplication app, final String userName, final String password) {
		this.activity = activity;
		this.app = app;
		// The password is set when the callback is built, before any reply arrives, so it is
		// stored even if creation later fails.
		this.app.setPassword(password);
		this.userName = userName;
	}
	
	@Override
	public final void onResponse(final JsonObjectPacket result) {
		try {
			final JSONArray params = result.getJsonArray("ok");
			this.app.setSession(params.getString(0));
			this.app.setUser(new ExpiringItem(this.userName, params.getLong(1), params.getString(2)));
			this.app.setMarkId(params.getString(3));
		} catch (final JSONException e) {
		}
		// Sits after the try block, so the home restart happens even when the reply lacks an
		// expected field.
		BaseActivity.restartHome(this.activity);
	}
	
	@Override
	public final void onError(final String er, final int sv, final String sig) {
	}
	@Override
	public final void onError(final String er, final int sv) {
		this.activity.notifyMessage(er);
	}
}
