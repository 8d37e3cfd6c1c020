/*
 * Shows a short toast with the given message using the application context, so it does not depend
 * on the activity window.
 */
package com.ixnevan.ui;

import android.widget.Toast;

final class ShowLoginToastRunnable implements Runnable {
	final BaseActivityBeforeLogin activity;
	final String message;
	
	ShowLoginToastRunnable(final BaseActivityBeforeLogin activity, final String message) {
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public final void run() {
		Toast.makeText(this.activity.getApplicationContext(), this.message, Toast.LENGTH_SHORT).show();
	}
}
