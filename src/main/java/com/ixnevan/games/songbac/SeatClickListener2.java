/*
 * Forwards a click on the seat's view to its avatarListener as a seat selection.
 */
package com.ixnevan.games.songbac;

import android.view.View;

final class SeatClickListener2 implements View.OnClickListener {
	
	final SongBacSeat seat;

	SeatClickListener2(SongBacSeat seat) {
		this.seat = seat;
	}
	public final void onClick(View v) {
		seat.avatarListener.onSeatSelected(seat);
	}

}
