/*
 * Delivers the value read by LobbyCallback to the lobby's onMoneyChanged when run on the UI
 * thread.
 */
package com.ixnevan.ui;

final class LobbyValueRunnable implements Runnable {
	final LobbyCallback parent;
	final long value;
	
	LobbyValueRunnable(final LobbyCallback parent, final long param) {
		super();
		this.parent = parent;
		this.value = param;
	}
	
	@Override
	public final void run() {
		this.parent.lobby.onMoneyChanged(this.value);
	}
}
