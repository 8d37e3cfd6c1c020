/*
 * Flip-end handler that resets the seat's pending state and then, if a callback was given, tells
 * that callback the seat is ready.
 */
package com.ixnevan.games.songbai.xito.customviews;

import com.ixnevan.customviews.game.FlipEndCallback;

final class SeatRefreshCallbackListener implements FlipEndCallback {
	final SeatReadyCallback callback;
	final XitoSeat seat;

	SeatRefreshCallbackListener(XitoSeat s, SeatReadyCallback xitoAPI) {
		seat = s;
		callback = xitoAPI;
	}

	@Override
	public final void onFlipEnd() {
		seat.resetPending();
		if (callback != null)
			callback.onSeatReady(seat);
	}
}
