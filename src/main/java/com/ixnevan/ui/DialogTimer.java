/*
 * Countdown timer that dismisses one dialog when it runs out; onTick does nothing, so only the
 * total length matters.
 */
package com.ixnevan.ui;

import android.app.Dialog;
import android.os.CountDownTimer;

/** Closes an unanswered request dialog after a while. */
final class DialogTimer extends CountDownTimer {
	final ShowDialogRunnable3 owner;
	final Dialog dialog;

	DialogTimer(ShowDialogRunnable3 owner, Dialog dialog) {
		// Runs 8000 ms in total, ticking every 1000 ms.
		super(8000L, 1000L);
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onTick(long millisUntilFinished) {
	}

	@Override
	public final void onFinish() {
		dialog.dismiss();
		cancel();
	}
}
