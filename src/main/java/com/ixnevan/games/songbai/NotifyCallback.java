/*
 * When a result arrives, wakes one thread waiting on the activity's lock, holding its monitor as
 * notify requires.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.OnResultListener;

final class NotifyCallback implements OnResultListener {
	final BaiCaoActivity lock;

	NotifyCallback(BaiCaoActivity activity) {
		lock = activity;
	}

	@Override
	public void onResult() {
		synchronized(lock.lock) {
			lock.lock.notify();
		}

	}
}
