/*
 * Starts the owner's auto-scroll timer; scrollTimer must already be non-null when this runs.
 */
package com.ixnevan.customviews.homenotification;

final class StartScrollRunnable implements Runnable {
	final HomeNotification owner;
	
	StartScrollRunnable(HomeNotification parent) {
		this.owner = parent;
	}
	
	@Override
	public final void run() {
		owner.scrollTimer.start();
	}
}
