package com.ixnevan.games.songbac;

import java.util.Observable;
import java.util.Observer;

/**
 * Observer that applies a loaded avatar image to the seat
 * 
 *
 */
final class SeatAvatarObserver implements Observer {
	
	final SongBacSeat seat;

	SeatAvatarObserver(SongBacSeat seat) {
		this.seat = seat;
	}
	public final void update(Observable observable, Object data) {
		seat.uiHandler.post(new SeatAvatarUpdateTask(this, data));
		// Unregisters after the first update, so each observer applies at most one avatar.
		observable.deleteObserver(this);
	}

}
