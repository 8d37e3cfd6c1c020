package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.MessageListener;

/**
 * Wakes the push thread that waits for a card to arrive.
 */
final class LockNotifyListener implements MessageListener {
	final BaiVietActivity activity;

	LockNotifyListener(BaiVietActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMessage(String message) {
		// notify needs the lock's monitor held, or it throws IllegalMonitorStateException.
		synchronized (activity.lock) {
			activity.lock.notify();
		}
	}
}
