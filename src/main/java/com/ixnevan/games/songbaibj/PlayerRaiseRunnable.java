/*
 * Applies a raise packet: it applies the player's action, then sets that seat's cash from index 4.
 * Unless the flag at index 5 is true, it moves the turn to the player at index 6 and, for the
 * local user only, stores call cash and the last-player flag. It then refreshes progress and wakes
 * one thread waiting on the lock.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class PlayerRaiseRunnable implements Runnable {
	final LiengMauTayActivity	activity;
	final JsonArrayPacket	message;
	PlayerRaiseRunnable(LiengMauTayActivity activity, JsonArrayPacket message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		try {
			activity.applyPlayerAction(message.getString(0), message.getInt(1), message.getString(2), message.getLong(3), message.getLong(4), false);

			SeatGeneral onSeat = activity.seats.get(message.getString(0));

			if (onSeat != null) {
				onSeat.setCash(message.getLong(4));
			}
			if (!message.getBoolean(5)) {
				activity.setSelectedSeatId(message.getString(6));

				if (activity.app.getCurrentUser().name.equals(message.getString(6))) {
					activity.callCash = message.getLong(7);
					activity.isLastPlayer = message.getInt(8) == 1;
				}
				activity.onProgressTick();
				synchronized (activity.lock) {
					activity.lock.notify();
				}
			}

		} catch (JSONException e) {
			Logger.error(getClass().getName(), "Erorr@serverPushAPlayerRaise:" + e.getMessage(), e);
		}
	}
}
