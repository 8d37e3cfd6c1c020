/*
 * Cancels the screenshot toast after its delay, and clears activity.toast only if it still points
 * at this toast, so a newer toast is left in place.
 */
package com.ixnevan.games;

import android.widget.Toast;

final class ToastDismissRunnable implements Runnable {
	final Toast toast;
	final ScreenshotToastRunnable owner;

	ToastDismissRunnable(ScreenshotToastRunnable screenshotToastRunnable, Toast toast) {
		this.owner = screenshotToastRunnable;
		this.toast = toast;
	}

	@Override
	public final void run() {
		this.toast.cancel();
		if (this.owner.owner.owner.activity.toast == this.toast) {
			this.owner.owner.owner.activity.toast = null;
		}
	}
}
