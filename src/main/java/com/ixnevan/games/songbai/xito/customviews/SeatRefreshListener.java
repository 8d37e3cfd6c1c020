/*
 * Flip-end handler that only resets the seat's pending state and notifies no one.
 */
package com.ixnevan.games.songbai.xito.customviews;

import com.ixnevan.customviews.game.FlipEndCallback;

final class SeatRefreshListener implements FlipEndCallback {
	final XitoSeat seat;

	SeatRefreshListener(XitoSeat seat) {
		this.seat = seat;
	}

	@Override
	public final void onFlipEnd() {
		seat.resetPending();
	}
}
