/*
 * Posted by SeatTurnCallback's error path when the current user held the previous seat; it sets
 * the action controls to state 10 and turns the card-selection indicator back on.
 */
package com.ixnevan.games.songbai;

final class AdvanceTurnTask implements Runnable {
	final SeatTurnCallback seatTurnCallback;

	AdvanceTurnTask(final SeatTurnCallback paramSeatTurnCallback) {
		this.seatTurnCallback = paramSeatTurnCallback;
	}

	@Override
	public void run() {
		PhomActivity phomActivity = this.seatTurnCallback.callbacksImpl.activity;

		phomActivity.actionControls.setState(10);

		phomActivity.cardController.showSelectIndicator(true);
	}
}
