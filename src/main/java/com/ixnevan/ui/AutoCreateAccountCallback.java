/*
 * Chains two requests: the reply to this one supplies a generated username and password, which go
 * straight to ApiClient.createAccount with a CreateAccountCallback that finishes the sign-in.
 */
package com.ixnevan.ui;

import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net.http.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;

final class AutoCreateAccountCallback implements ResponseCallback {
	final BaseActivity activity;
	
	AutoCreateAccountCallback(final BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResponse(final JsonObjectPacket result) throws JSONException {
		// Index 0 of "ok" is the username and index 1 the password; a missing "ok" array throws
		// JSONException out of onResponse.
		final JSONArray array = result.getJsonArray("ok");
		try {
			final String username = array.getString(0);
			final String password = array.getString(1);
			
			ApiClient.createAccount(
					new CreateAccountCallback(this.activity,
							(MyApplication) this.activity.getApplication(),
							username, password),
					username,
					password,
					this.activity.getApplicationContext());
			
		} catch (final Exception e) {
		}
	}
	
	@Override
	public final void onError(final String er, final int sv, final String sig) {
	}
	
	@Override
	public final void onError(final String er, final int sv) {
		// A two-argument error shows a fixed localized message instead of the server's text.
		this.activity.notifyMessage(this.activity.getString(R.string.login_auto_creat_acc_error));
	}
}
