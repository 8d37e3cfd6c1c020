package com.ixnevan.ui;

/** Changes the text of the notice on screen. */
final class ShowNoticeRunnable implements Runnable {
	final BaseActivity activity;
	final String message;

	ShowNoticeRunnable(BaseActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		// Only the text changes. Placement and animation are left as they are.
		activity.networkNotifyView.setText(message);
	}
}
