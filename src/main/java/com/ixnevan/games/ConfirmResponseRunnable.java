/*
 * Runs on the UI thread to show the text taken from the confirm reply through notifyMessage.
 */
package com.ixnevan.games;

final class ConfirmResponseRunnable implements Runnable {
	final ConfirmResponseListener owner;
	final String text;

	ConfirmResponseRunnable(ConfirmResponseListener owner, String text) {
		this.owner = owner;
		this.text = text;
	}

	@Override
	public final void run() {
		this.owner.owner.activity.notifyMessage(this.text);
	}
}
