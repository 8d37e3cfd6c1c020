/*
 * Applies a server bet packet on the UI side. It clears the message line, applies the acting
 * player's action, selects the next player's seat and stores the last-player flag. It then
 * refreshes progress and wakes one thread waiting on the activity lock, if any.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.games.songbaibj.liengmau.customviews.GameActionControlsLiengMau;
import com.ixnevan.net2.JsonArrayPacket;

import org.json.JSONException;

final class BetResponseRunnable implements Runnable {
	final LiengMauTayActivity	activity;
	final JsonArrayPacket	message;
	BetResponseRunnable(LiengMauTayActivity activity, JsonArrayPacket message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		try {
			activity.showMessageOnUi("");

			activity.applyPlayerAction(message.getString(0), message.getInt(3), message.getString(4), message.getLong(1), message.getLong(2), false);

			long callCash = message.getLong(6);
			String currPlayer = message.getString(5);
			activity.isLastPlayer = message.getInt(7) == 1;

			activity.setSelectedSeatId(currPlayer);

			if (activity.app.getCurrentUser().name.equals(currPlayer)) {
				// A zero call amount blanks the call label. A negative amount leaves the label
				// unchanged but is still stored in callCash.
				if (callCash == 0) {
					((GameActionControlsLiengMau) activity.actionControls).setCallText("");
				}
				if (callCash > 0) {
					((GameActionControlsLiengMau) activity.actionControls).setCallText(String.valueOf(callCash));
				}
				activity.callCash = callCash;

			}
			activity.onProgressTick();
			synchronized (activity.lock) {
				activity.lock.notify();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
