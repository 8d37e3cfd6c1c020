/*
 * Runnable that, when run, signals completion through the supplied callback's onFinished; it also
 * keeps the notification text it was created for.
 */
package com.ixnevan.customviews.v2;

import com.ixnevan.customviews.homenotification.Callback;

final class HomeNotificationRunnable implements Runnable {
	final Callback task;
	final GameNotificationText text;

	HomeNotificationRunnable(GameNotificationText text, Callback task) {
		this.text = text;
		this.task = task;
	}

	@Override
	public final void run() {
		task.onFinished();
	}
}
