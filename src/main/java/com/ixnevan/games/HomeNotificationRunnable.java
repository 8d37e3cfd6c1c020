/*
 * Wraps one notification item so that showing it in the game activity's notification view can be
 * deferred to whichever thread runs this.
 */
package com.ixnevan.games;

import com.ixnevan.customviews.homenotification.NotificationItem;

final class HomeNotificationRunnable
	implements Runnable
{
	final GameActivity activity;
	final NotificationItem notification;

	HomeNotificationRunnable(GameActivity activity, NotificationItem item)
	{
		this.activity = activity;
		this.notification = item;
	}

	public final void run()
	{
		this.activity.notification.show(this.notification);
	}
}
