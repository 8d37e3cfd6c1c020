/*
 * Seats a joining player when no round is in progress, creating the seat from the packet's fields
 * and removing the empty-seat holder at its number. During a round it only logs.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

final class PlayerJoinRunnable implements Runnable {

	final LiengMauTayActivity	activity;
	final boolean				isInRound;
	final JSONArray				players;

	PlayerJoinRunnable(LiengMauTayActivity activity, boolean isInRound, JSONArray players) {
		this.activity = activity;
		this.isInRound = isInRound;
		this.players = players;
	}

	@Override
	public final void run() {
		try {
			if (isInRound) { // in round
				Logger.log(getClass().getName(), "Inround @ SBI2playerJoinIntoTable");
			} else {
				// Index 5 is optional; if it is missing or unreadable, the status stays "{}" and
				// seat creation still goes ahead.
				String status = "{}";
				try {
					status = players.getString(5);
				} catch (JSONException e1) {
				}

				SeatGeneral onSeat = activity.createSeat(players.getString(1), 0, 0, players.getInt(3), players.getString(4), status, false);

				activity.seatHolderView.removeSeatHolder(onSeat.seatNumber);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
