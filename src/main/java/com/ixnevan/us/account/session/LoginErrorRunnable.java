/*
 * Shows a login failure on the UI thread. It switches loading off and opens a dialog with the
 * server's message, whose close button is handled by RelogOnClickListener.
 */
package com.ixnevan.us.account.session;

import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.ui.R;

final class LoginErrorRunnable implements Runnable {
	final LoginHandler loginHandler;
	final String message;
	
	LoginErrorRunnable(LoginHandler r, String message) {
		loginHandler = r;
		this.message = message;
	}

	@Override
	public final void run() {
		loginHandler.activity.setLoading(false);

		DialogBuilder showDialog = new DialogBuilder(loginHandler.activity);
		showDialog.setMessage(message);
		showDialog.setNeutralButton(
				loginHandler.getResourceString(R.string.general_close),
				new RelogOnClickListener(this));
		showDialog.buildLinearDialog().show();
	}
}
