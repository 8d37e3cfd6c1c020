/*
 * Handles the reply to an account login: on success it stores the session, user and mark id on the
 * application, then posts a home restart and registers notifications; on a two-argument error it
 * hides the loading indicator and posts an error dialog whose close button opens the login screen.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.utils.notification.NotificationRegistrar;

import org.json.JSONArray;
import org.json.JSONException;

final class AccountLoginCallback implements ResponseCallback {
	final String accountName;
	final BaseActivity activity;
	
	AccountLoginCallback(final BaseActivity activity, final String s) {
		this.activity = activity;
		this.accountName = s;
	}
	
	@Override
	public final void onResponse(final JsonObjectPacket p) throws JSONException {
		// The "ok" array is read by position: index 0 is the session, 1 and 2 feed the
		// ExpiringItem with the account name, and 3 is the mark id; a missing index throws
		// JSONException to the caller.
		final JSONArray result = p.getJsonArray("ok");
		
		this.activity.app.setSession(result.getString(0));
		this.activity.app.setUser(new ExpiringItem(this.accountName, result.getLong(1), result.getString(2)));
		this.activity.app.setMarkId(result.getString(3));
		
		// Posted through the activity handler, so the restart runs on that handler's thread after
		// the application state above has been set.
		this.activity.handler.post(new ReloadActivityRunnable(this));
		NotificationRegistrar.initNotifications(this.activity);
	}
	
	@Override
	public final void onError(final String er, final int sv, final String sig) {
		
	}
	
	@Override
	public final void onError(final String er, final int sv) {
		this.activity.setLoadingVisible(false);
		this.activity.handler.post(new ErrorDialogRunnable(this, er));
	}
}
