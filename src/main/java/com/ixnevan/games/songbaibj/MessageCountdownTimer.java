/*
 * CountDownTimer with a one-second interval that posts a tick runnable to the activity handler on
 * each tick. On finish, it cancels and clears the activity's turnTimer under the lock, then posts
 * the finish runnable.
 */
package com.ixnevan.games.songbaibj;

import android.os.CountDownTimer;

final class MessageCountdownTimer extends CountDownTimer {
	final CountdownMessageRunnable	owner;
	MessageCountdownTimer(CountdownMessageRunnable owner, long duration) {
		super(duration, 1000);
		this.owner = owner;
	}

	@Override
	public final void onFinish() {
		synchronized (owner.activity.lock) {
			owner.activity.turnTimer.cancel();
			owner.activity.turnTimer = null;
		}
		owner.activity.handler.post(new CountdownFinishRunnable(this));
	}

	@Override
	public final void onTick(final long millisUntilFinished) {
		owner.activity.handler.post(new CountdownTickRunnable(this, millisUntilFinished));
	}
}
