/*
 * Finishes the swap started by HomeNotification.show. It removes the current item's view according
 * to its concrete type, then shows the pending item.
 */
package com.ixnevan.customviews.homenotification;

import com.ixnevan.customviews.v2.GameNotificationText;

final class ShowNextRunnable implements Runnable {
	final ShowNextCallback parent;
	
	ShowNextRunnable(ShowNextCallback callback) {
		this.parent = callback;
	}
	
	@Override
	public final void run() {
		HomeNotification owner = parent.owner;
		if (owner.currentItem instanceof HomeNotificationText) {
			owner.removeView((HomeNotificationText)owner.currentItem);
		} else if (owner.currentItem instanceof NotificationImage) {
			owner.removeView((NotificationImage)owner.currentItem);
		} else if (owner.currentItem instanceof GameNotificationText) {
			owner.removeView(((GameNotificationText)owner.currentItem).getScrollView());
		}
		// showItem makes the pending item the new currentItem, so no separate reset is needed
		// here.
		parent.owner.showItem(parent.item);
	}
}
