/*
 * Runnable that SendCardListener posts to the UI thread; it only logs that sending a card has
 * finished.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.utils.Logger;

final class LogSendCardTask implements Runnable {

	final SendCardListener outerClass;

	@Override
	public final void run() {
		Logger.log("BCActivity", "ON send card finished");
	}

	LogSendCardTask(SendCardListener sendcardlistener) {
		super();
		outerClass = sendcardlistener;
	}
}
