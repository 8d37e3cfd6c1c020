package com.ixnevan.customviews.v2;

import com.ixnevan.customviews.homenotification.NotificationTask;

final class HomeNotificationRunnable implements Runnable {
	final NotificationTask task;
	final GameNotificationText text;

	HomeNotificationRunnable(GameNotificationText text, NotificationTask task) {
		this.text = text;
		this.task = task;
	}

	@Override
	public final void run() {
		task.onFinished();
	}
}
