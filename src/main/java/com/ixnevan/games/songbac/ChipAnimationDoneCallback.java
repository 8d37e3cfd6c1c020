/*
 * Wakes one thread waiting on activity.lock once the chip animation to the dealer completes.
 * notify must be called while the lock is held.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;

final class ChipAnimationDoneCallback implements OnResultListener {
	
	final ChipDisplayTask owner;

	ChipAnimationDoneCallback(ChipDisplayTask owner) {
		this.owner = owner;
	}
	@Override
	public final void onResult() {
		synchronized (owner.activity.lock) {
			owner.activity.lock.notify();
		}
	}

}
