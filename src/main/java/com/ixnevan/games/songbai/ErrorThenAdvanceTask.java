/*
 * Posted by SeatTurnCallback's error path when the current user was not the previous seat. It
 * shows the message, then sets state 10 and turns on the selection indicator only if
 * previousSeatId matches when it runs.
 */
package com.ixnevan.games.songbai;

final class ErrorThenAdvanceTask implements Runnable {
	final SeatTurnCallback seatTurnCallback;
	final String val$msg;

	ErrorThenAdvanceTask(final SeatTurnCallback paramSeatTurnCallback,
			String paramString) {
		this.seatTurnCallback = paramSeatTurnCallback;
		val$msg = paramString;
	}

	@Override
	public void run() {
		PhomActivity phomActivity = this.seatTurnCallback.callbacksImpl.activity;

		phomActivity.showNotice(val$msg);

		if (phomActivity.previousSeatId.equals(phomActivity.app.getCurrentUser().name)) {
			phomActivity.actionControls.setState(10);

			phomActivity.cardController.showSelectIndicator(true);
		}
	}
}
