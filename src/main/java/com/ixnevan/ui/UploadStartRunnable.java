package com.ixnevan.ui;

/**
 * The avatar upload starts: keep the progress shown.
 */
final class UploadStartRunnable implements Runnable {
	final BaseLobby lobby;

	UploadStartRunnable(BaseLobby lobby) {
		this.lobby = lobby;
	}

	@Override
	public final void run() {
		// The failure runnable hides this progress again.
		lobby.setLoadingVisible(true);
	}
}
