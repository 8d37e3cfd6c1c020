package com.ixnevan.ui;

/**
 * The avatar upload failed: hide the progress and say so.
 */
final class UploadFailedRunnable implements Runnable {
	final BaseLobby lobby;

	UploadFailedRunnable(BaseLobby lobby) {
		this.lobby = lobby;
	}

	@Override
	public final void run() {
		lobby.setLoadingVisible(false);
		// The progress hides before dialog -5 shows, so the two never overlap.
		lobby.showDialogById(-5);
	}
}
