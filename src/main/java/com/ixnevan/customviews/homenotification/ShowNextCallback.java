/*
 * Hide-finished callback used by show(). It carries the item to show next and posts a
 * ShowNextRunnable to the owner's handler.
 */
package com.ixnevan.customviews.homenotification;

final class ShowNextCallback implements Callback {
	final NotificationItem item;
	final HomeNotification owner;
	
	ShowNextCallback(HomeNotification parent, NotificationItem nextItem) {
		this.owner = parent;
		this.item = nextItem;
	}

	@Override
	public final void onFinished() {
		owner.handler.post(new ShowNextRunnable(this));
	}
}
