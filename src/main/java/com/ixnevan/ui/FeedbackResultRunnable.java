/*
 * Runnable that shows the given message as a short toast, built on the lobby's application context
 * rather than on the activity itself.
 */
package com.ixnevan.ui;

import android.widget.Toast;

/**
 * Shows the server's answer to the feedback.
 */
final class FeedbackResultRunnable implements Runnable {
	final BaseLobby lobby;
	final String message;

	FeedbackResultRunnable(BaseLobby lobby, String message) {
		this.lobby = lobby;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(lobby.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}
}
