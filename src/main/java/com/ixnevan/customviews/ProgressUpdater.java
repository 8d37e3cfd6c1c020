/*
 * A runnable that calls the progress view's updateProgress, so that update can be posted or
 * scheduled.
 */
package com.ixnevan.customviews;

final class ProgressUpdater implements Runnable {
	final ProgressView progressView;

	ProgressUpdater(ProgressView progressView) {
		this.progressView = progressView;
	}

	@Override
	public final void run() {
		progressView.updateProgress();
	}

}
