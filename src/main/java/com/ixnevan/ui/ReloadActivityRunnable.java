/*
 * Restarts the home screen for the activity held by the login callback once posted to the handler.
 */
package com.ixnevan.ui;

final class ReloadActivityRunnable implements Runnable {
	final AccountLoginCallback parent;
	
	ReloadActivityRunnable(final AccountLoginCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		BaseActivity.restartHome(this.parent.activity);
	}
}
