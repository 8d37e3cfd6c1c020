/*
 * Shows a server error message through notifyMessage on the UI thread, posted by
 * ServerEventListener.
 */
package com.ixnevan.games;

final class ServerMessageRunnable implements Runnable {
	final ServerEventListener owner;
	final String message;

	ServerMessageRunnable(ServerEventListener serverEventListener, String message) {
		this.owner = serverEventListener;
		this.message = message;
	}

	@Override
	public final void run() {
		owner.activity.notifyMessage(message);
	}
}
