/*
 * Posted to the activity handler when the message timer finishes; it clears the alert text and
 * hides the alert view.
 */
package com.ixnevan.games.songbaibj;

import android.view.View;

final class CountdownFinishRunnable implements Runnable {
	final MessageCountdownTimer	timer;
	CountdownFinishRunnable(MessageCountdownTimer timer) {
		this.timer = timer;
	}

	@Override
	public final void run() {
		timer.owner.activity.alertMessageView.setText("");
		timer.owner.activity.alertMessageView.setVisibility(View.GONE);
	}
}
