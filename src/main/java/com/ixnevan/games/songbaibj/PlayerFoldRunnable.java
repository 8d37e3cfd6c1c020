/*
 * Applies a fold packet: it sets the folding seat's status text, deactivates the seat and stops
 * it. It then either finishes the bet round or hands the turn to the next player named at index 4.
 * Unknown players are ignored, and JSON errors are logged.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class PlayerFoldRunnable implements Runnable {
	final LiengMauTayActivity	activity;
	final JsonArrayPacket	message;
	PlayerFoldRunnable(LiengMauTayActivity activity, JsonArrayPacket message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		try {
			String playerId = message.getString(0);
			LiengSeat onSeat = (LiengSeat) activity.seats.get(playerId);
			if (onSeat != null) {
				onSeat.setStatusText(message.getString(2));
				onSeat.setActive(false);
				onSeat.onStop();
				if (message.getBoolean(3)) {
					activity.finishBetRound();
				} else {
					activity.setSelectedSeatId(message.getString(4));

					// Call cash and the last-player flag are stored only when the next player is
					// the local user. Progress refresh and the lock wake-up happen for everyone.
					if (activity.app.getCurrentUser().name.equals(message.getString(4))) {
						activity.callCash = message.getLong(5);
						activity.isLastPlayer = message.getInt(6) == 1;
					}
					activity.onProgressTick();
					synchronized (activity.lock) {
						activity.lock.notify();
					}
				}
			}

		} catch (JSONException e) {
			Logger.error(getClass().getName(), "Erorr@serverPushAPlayerFold:" + e.getMessage(), e);
		}
	}
}
