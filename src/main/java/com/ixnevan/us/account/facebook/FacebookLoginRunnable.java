/*
 * Logs in to the app's own server with the user id and password returned by social-account
 * verification, and is run on the UI thread. It reaches the activity through the chain of verify
 * callback, request listener and dialog listener.
 */
package com.ixnevan.us.account.facebook;

import com.ixnevan.net.http.ApiClient;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.us.account.session.LoginHandler;

final class FacebookLoginRunnable implements Runnable {
	final FacebookVerifyCallback callback;
	final String userId;
	final String password;
	
	FacebookLoginRunnable(FacebookVerifyCallback r, String u, String p) {
		callback = r;
		userId = u;
		password = p;
	}

	@Override
	public final void run() {
		try {
			LoginHandler loginHandler = new LoginHandler(callback.requestListener.facebookListener.activity, "facebook");
			// initSession must come before login, because LoginHandler.onResponse reads the
			// username, password and application stored here.
			loginHandler.initSession(userId, password, (MyApplication) callback.requestListener.facebookListener.activity.getApplication(), "facebook");
			ApiClient.login(loginHandler, userId, password, callback.requestListener.facebookListener.activity);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
