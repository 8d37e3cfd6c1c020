/*
 * Flip-end callback given to each card a ChuongSeat adds; it does nothing when a flip finishes.
 */
package com.ixnevan.games.songbai.chuong.customviews;

import com.ixnevan.customviews.game.FlipEndCallback;

final class ChuongSeatCallback implements FlipEndCallback {
	
	final ChuongSeat seat;

	ChuongSeatCallback(ChuongSeat seat) {
		this.seat = seat;
	}
	
	@Override
	public void onFlipEnd() {
	}
}
