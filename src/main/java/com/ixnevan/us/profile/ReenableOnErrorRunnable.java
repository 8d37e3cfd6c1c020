/*
 * Runnable posted after a failed friend request that re-enables the panel's make-friend button.
 */
package com.ixnevan.us.profile;

final class ReenableOnErrorRunnable implements Runnable {
	ReenableOnErrorRunnable(RefreshCallback callback) {
		this.parent = callback;
	}

	final RefreshCallback parent;

	@Override
	public final void run() {
		parent.parent.panel.makeFriendButton.setEnabled(true);
	}
}
