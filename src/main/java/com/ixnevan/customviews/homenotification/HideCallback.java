/*
 * Hide-finished callback that posts a HideRunnable to the owner's handler, so the view removal
 * runs as a later message.
 */
package com.ixnevan.customviews.homenotification;

final class HideCallback implements Callback {
	final HomeNotification owner;
	
	HideCallback(HomeNotification parent) {
		this.owner = parent;
	}

	@Override
	public final void onFinished() {
		owner.handler.post(new HideRunnable(this));
	}
}
