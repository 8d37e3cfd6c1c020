/*
 * A runnable that asks the progress view to redraw, meant to be posted to a UI-thread queue.
 */
package com.ixnevan.customviews;

final class ProgressInvalidator implements Runnable {
	final ProgressView progressView;

	ProgressInvalidator(ProgressView progressView) {
		this.progressView = progressView;
	}

	@Override
	public final void run() {
		progressView.invalidate();
	}

}
