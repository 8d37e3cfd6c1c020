/*
 * Shows the message as a short toast on the activity. It first cancels the activity's previous
 * toast, so messages replace each other instead of queuing.
 */
package com.ixnevan.games;

import android.widget.Toast;

final class NoticeToastRunnable implements Runnable {
	final GameActivity activity;
	final String message;

	NoticeToastRunnable(GameActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		if (activity.toast != null) {
			activity.toast.cancel();
		}
		activity.toast = Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT);
		activity.toast.show();
	}
}
