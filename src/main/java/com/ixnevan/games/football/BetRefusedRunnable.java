package com.ixnevan.games.football;

/** A bet the server refused: the loading closes and the server's message shows, on the UI thread. */
final class BetRefusedRunnable implements Runnable {
	final FootballBetActivity activity;
	final String message;

	BetRefusedRunnable(FootballBetActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		// The loading dialog may not exist; the message still shows.
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
		activity.notifyMessage(message);
	}
}
