/*
 * Notified with the Xito seat once a card flip on it has ended.
 */
package com.ixnevan.games.songbai.xito.customviews;

public interface SeatReadyCallback {
	void onSeatReady(XitoSeat seat);
}
