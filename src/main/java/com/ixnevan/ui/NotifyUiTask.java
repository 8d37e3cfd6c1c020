package com.ixnevan.ui;

import android.view.View;

/** A connection event came: the message line shows what happens next. */
final class NotifyUiTask implements Runnable {
	final LoadingActivity activity;

	NotifyUiTask(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Only makes the line visible. Its text is left as it is.
		activity.messageView.setVisibility(View.VISIBLE);
	}
}
