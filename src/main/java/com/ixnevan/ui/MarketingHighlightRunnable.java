package com.ixnevan.ui;

/**
 * Shows the marketing state on the lobby.
 */
final class MarketingHighlightRunnable implements Runnable {
	final BaseLobby lobby;

	MarketingHighlightRunnable(BaseLobby lobby) {
		this.lobby = lobby;
	}

	@Override
	public final void run() {
		// Passes true. The state is never turned back off here.
		lobby.onAvatarStateChanged(true);
	}
}
