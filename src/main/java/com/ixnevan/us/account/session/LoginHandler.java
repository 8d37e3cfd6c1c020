/*
 * Handles the server's login reply. On success it stores the session, an ExpiringItem user, the
 * mark id and the password in MyApplication, and saves the account type, username and password to
 * the default preferences. It then opens the home screen through OpenHomeRunnable and registers
 * notifications. A two-argument error shows LoginErrorRunnable's dialog. initSession must run
 * before the request, since onResponse needs the application and credentials it sets.
 */
package com.ixnevan.us.account.session;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.ui.BaseActivityBeforeLogin;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;
import com.ixnevan.utils.notification.NotificationRegistrar;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 	LoginHandler xử lý khi đăng nhập thành công
 * 
 *
 */
public final class LoginHandler implements ResponseCallback {

	BaseActivityBeforeLogin activity;
	MyApplication app;
	/**
	 * Stays "ibet" unless the two-argument constructor or initSession replaces it;
	 * OpenHomeRunnable treats "demo" as a guest login.
	 */
	String accountType = "ibet";
	
	private String username = "";
	private String password = "";

	public LoginHandler(BaseActivityBeforeLogin activity) {
		this.activity = activity;
	}

	public LoginHandler(BaseActivityBeforeLogin activity, String accountType) {
		this(activity);
		this.accountType = accountType;
	}
	
	public final String getResourceString(int id) {
		return activity.getString(id);
	}

	@Override
	public final void onResponse(JsonObjectPacket jsonPacket) throws JSONException {
		// Index 0 is the session, indexes 1 and 2 build the ExpiringItem together with the stored
		// username, and index 3 is the mark id.
		JSONArray response = jsonPacket.getJsonArray("ok");
		
		app.setSession(response.getString(0));
		app.setUser(new ExpiringItem(username, response.getLong(1), response.getString(2)));
		app.setMarkId(response.getString(3));
		app.setPassword(password);
		
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putString(getResourceString(R.string.pref_saved_acc_type), accountType);
		editor.putString(getResourceString(R.string.pref_saved_username_key), username);
		editor.putString(getResourceString(R.string.pref_saved_password_key), password);
		editor.commit();

		activity.runOnUiThread(new OpenHomeRunnable(this));
		
		// Notifications are registered on the calling thread, after the home screen has been
		// queued.
		NotificationRegistrar.initNotifications(activity);
	}

	@Override
	public final void onError(String message, int errorCode) {
		activity.runOnUiThread(new LoginErrorRunnable(this, message));
	}

	@Override
	public final void onError(String message, int errorCode, String detailMessage) {
	}

	public final void initSession(String username, String password, MyApplication app, String accountType) {
		this.username = username;
		this.password = password;
		this.app = app;
		this.accountType = accountType;
	}
}
