package com.ixnevan.customviews;

import android.os.Handler;
import android.os.Message;

/*
 * Advances the progress view one frame per message and redraws it
 */
final class ProgressHandler extends Handler {
	final ProgressView progressView;

	ProgressHandler(ProgressView progressView) {
		this.progressView = progressView;
	}

	/**
	 * Removing any queued message 0 first keeps at most one update pending. A new call postpones
	 * the earlier one.
	 */
	public final void postDelayedUpdate(long time) {
		removeMessages(0);
		sendMessageDelayed(obtainMessage(0), time);
	}

	@Override
	public final void handleMessage(Message msg) {
		progressView.advanceFrame();
		progressView.invalidate();
	}
}
