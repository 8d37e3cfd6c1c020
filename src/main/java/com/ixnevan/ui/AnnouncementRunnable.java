/*
 * Puts the announcement text in a Bundle under "message_normal" and hands it to the activity's
 * showDialogIfAlive.
 */
package com.ixnevan.ui;

import android.os.Bundle;

final class AnnouncementRunnable implements Runnable {
	final BaseActivity activity;
	final String message;

	AnnouncementRunnable(BaseActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		Bundle args = new Bundle();
		args.putString("message_normal", message);
		activity.showDialogIfAlive(args);
	}
}
