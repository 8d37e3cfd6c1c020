/*
 * Opens HomeActivity after a successful login and finishes the login screen. A "demo" account type
 * leaves the login panel shown and sets LOGIN_AS_GUEST to true. Any other type hides the panel and
 * sets LOGIN_AS_GUEST to false.
 */
package com.ixnevan.us.account.session;

import android.content.Intent;

import com.ixnevan.ui.HomeActivity;

final class OpenHomeRunnable implements Runnable {
	final LoginHandler loginHandler;
	
	OpenHomeRunnable(LoginHandler r) {
		loginHandler = r;
	}

	@Override
	public final void run() {
		HomeActivity.loginPanelHidden = !loginHandler.accountType.equals("demo");
		
		Intent intent = new Intent(loginHandler.app.getApplicationContext(), HomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("POPUP_RATE_DIALOG", true);
		intent.putExtra("LOGIN_AS_GUEST", !HomeActivity.loginPanelHidden);
		
		loginHandler.activity.startActivity(intent);
		loginHandler.activity.finish();
	}
}
