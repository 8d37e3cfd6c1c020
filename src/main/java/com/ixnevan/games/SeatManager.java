/*
 * Tracks seat views by seat number and keeps the container layout in step with that map. Adding a
 * seat whose number is taken replaces the old view and returns false; a new number returns true.
 */
package com.ixnevan.games;

import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.utils.Logger;

import java.util.Hashtable;

public final class SeatManager {
	final Hashtable<Integer, SeatGeneral> seats;
	final String tag = "SeatWrapperManager";
	final GameActivity activity;
	public RelativeLayout container;

	public SeatManager(GameActivity activity, RelativeLayout seatWrapper) {
		this.activity = activity;
		seats = new Hashtable<Integer, SeatGeneral>();
		this.container = seatWrapper;
	}

	public final boolean addSeat(SeatGeneral seat) {
		if (seats.containsKey(seat.getSeatNumber())) {
			Logger.debug("SeatWrapperManager", "Wrong position: " + seat.getSeatNumber() + ", " + seat.getSeatNumber());
			SeatGeneral p = (SeatGeneral) seats.get(seat.getSeatNumber());
			container.removeView(p);
			seats.put(seat.getSeatNumber(), seat);
			// Index 0 places the seat first among the container's children, so views added later
			// draw over it.
			container.addView(seat, 0);
			return false;
		}
		seats.put(seat.getSeatNumber(), seat);
		container.addView(seat, 0);
		return true;
	}

	public final void removeSeat(SeatGeneral seat) {
		seats.remove(seat.getSeatNumber());
		container.removeView(seat);
	}

	/**
	 * Only the view is removed; the seat stays in the map under its number.
	 */
	public final void detachSeatView(SeatGeneral seat) {
		container.removeView(seat);
	}
}
