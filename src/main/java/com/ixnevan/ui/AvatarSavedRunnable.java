package com.ixnevan.ui;

/**
 * The new avatar is saved: show the progress while it is uploaded.
 */
final class AvatarSavedRunnable implements Runnable {
	final BaseLobby lobby;

	AvatarSavedRunnable(BaseLobby lobby) {
		this.lobby = lobby;
	}

	@Override
	public final void run() {
		// Only shows the progress; nothing in this runnable hides it again.
		lobby.setLoadingVisible(true);
	}
}
