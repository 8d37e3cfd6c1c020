/*
 * Shows a short toast with the given text through the out-game activity's application context when
 * run.
 */
package com.ixnevan.ui;

import android.widget.Toast;

final class ShowOutGameToastRunnable implements Runnable {
	final BaseActivityOutGame activity;
	final String message;

	ShowOutGameToastRunnable(final BaseActivityOutGame activity, final String s) {
		this.activity = activity;
		this.message = s;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity.getApplicationContext(), this.message,
				Toast.LENGTH_SHORT).show();
	}
}
