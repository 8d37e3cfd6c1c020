package com.ixnevan.ui;

/**
 * The configuration came with an update notice: [message, download url, forced, second message].
 * Asks the user whether to update.
 */
final class LoginResultTask implements Runnable {
	final LoadingActivity activity;
	final String cookieId;
	final String message;
	final String url;
	final boolean forceUpdate;
	final String secondMessage;
	final String result;

	LoginResultTask(LoadingActivity activity, String cookieId, String message, String url, boolean forceUpdate,
			String secondMessage, String result) {
		this.activity = activity;
		this.cookieId = cookieId;
		this.message = message;
		this.url = url;
		this.forceUpdate = forceUpdate;
		this.secondMessage = secondMessage;
		this.result = result;
	}

	@Override
	public final void run() {
		// Skipped while the activity is finishing, so no dialog opens on a window being torn down.
		// The forced flag is handed to the dialog as is.
		if (!activity.isFinishing()) {
			activity.createUpdateDialog(message, url, forceUpdate, secondMessage).show();
		}
	}
}
