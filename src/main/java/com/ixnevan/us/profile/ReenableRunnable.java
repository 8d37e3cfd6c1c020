/*
 * Runnable posted after a friend request reply that re-enables the make-friend button.
 */
package com.ixnevan.us.profile;

final class ReenableRunnable implements Runnable {
	ReenableRunnable(RefreshCallback callback) {
		this.parent = callback;
	}

	final RefreshCallback parent;

	@Override
	public final void run() {
		parent.parent.panel.makeFriendButton.setEnabled(true);
	}
}
