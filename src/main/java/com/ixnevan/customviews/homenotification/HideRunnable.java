/*
 * Final step of hide(). It removes the owner's current item from the layout according to its
 * concrete type, hides the owner with GONE and clears currentItem.
 */
package com.ixnevan.customviews.homenotification;

import android.view.View;

import com.ixnevan.customviews.v2.GameNotificationText;

final class HideRunnable implements Runnable {
	final HideCallback parent;
	
	HideRunnable(HideCallback callback) {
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
			// A GameNotificationText was added through its scroll view, so that wrapper is the
			// view that is removed.
			owner.removeView(((GameNotificationText)owner.currentItem).getScrollView());
		}
		parent.owner.setVisibility(View.GONE);
		// With currentItem null, the next show() adds its item at once instead of waiting for an
		// animation to finish.
		parent.owner.currentItem = null;
	}
}
