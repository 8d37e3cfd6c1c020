package com.ixnevan.ui;

/**
 * Loads the profile panel's assets and archive info shortly after the panel opens.
 */
final class ProfileLoaderThread extends Thread {
	final BaseLobby lobby;

	ProfileLoaderThread(BaseLobby lobby) {
		this.lobby = lobby;
	}

	@Override
	public final void run() {
		synchronized (this) {
			try {
				// Waits 350 ms. An interrupt just starts both requests early.
				this.wait(350);
			} catch (InterruptedException e) {
			}
		}
		lobby.requestAssetsInfo();
		lobby.requestArchiveInfo();
	}
}
