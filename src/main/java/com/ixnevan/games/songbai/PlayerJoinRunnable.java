/*
 * Creates a seat for a joining player from fields 1 to 5 of a JSON array, then removes the seat
 * holder at the new seat's number. Nothing happens when result is true.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.utils.GameException;

import org.json.JSONArray;
import org.json.JSONException;

final class PlayerJoinRunnable implements Runnable {
	final BaiCaoActivity activity;
	final JSONArray extra;
	final boolean result;

	PlayerJoinRunnable(BaiCaoActivity owner, boolean isSelf, JSONArray data) {
		activity = owner;
		result = isSelf;
		extra = data;
	}

	@Override
	public void run() {
		try {
			if (false) {
				throw (GameException) null;
			}
			if(!this.result) {
				// Field 5 is optional: if reading it fails, info keeps "{}", while a failure on
				// fields 1 to 4 is printed and no seat is created.
				String info = "{}";
				try {
					info = extra.getString(5);
				}
				catch(JSONException ignored) {
				}

				SeatGeneral seat = activity.createSeat(extra.getString(1), 0L, extra.getLong(2), extra.getInt(3), extra.getString(4), info, false);
				activity.seatHolderView.removeSeatHolder(seat.seatNumber);
			}
		}
		catch(JSONException e) {
			e.printStackTrace();
		}
		catch(GameException e) {
			e.printStackTrace();
		}

	}
}
