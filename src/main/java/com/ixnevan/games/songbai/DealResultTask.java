/*
 * Rebuilds the table from a deal result. It clears the seats, the selection indicator and the
 * result alerts, adds one seat per entry of the array at index 1, and refreshes. It then picks the
 * controls state from the current user's seat. A JSON or other exception stops the rebuild
 * wherever it occurs.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.phom.customviews.PhomSeat;

import org.json.JSONArray;
import org.json.JSONException;

final class DealResultTask implements Runnable {
	final PhomActivity activity;
	final JSONArray array;

	DealResultTask(final PhomActivity paramPhomActivity,
			JSONArray paramArrayOfJSONObject) {
		this.activity = paramPhomActivity;
		this.array = paramArrayOfJSONObject;
	}

	@Override
	public void run() {
		try {
			this.activity.clearSeats();
			this.activity.cardController.showSelectIndicator(false);
			this.activity.resultAlert.clearAlerts();

			this.array.getInt(0);
			JSONArray array = this.array.getJSONArray(1);

			// the current user's entry is applied first, then all others
			for (int i = 0; i < array.length(); ++i) {
				final JSONArray data = array.getJSONArray(i);

				// Each entry is an array whose first element is a player name. This loop stops at
				// the first match, and the second loop skips every entry with that name, so
				// duplicates of the current user's entry are added only once.
				if (!data.getString(0).equals(
						this.activity.app.getCurrentUser().name)) {
					continue;
				}
				this.activity.addSeatFromJson(data);

				break;
			}

			// Adds every remaining entry in array order. For example, with entries for B, A
			// (current user) and C, the seats are added as A, B, C.
			for (int i = 0; i < array.length(); ++i) {
				final JSONArray data = array.getJSONArray(i);

				if (!data.getString(0).equals(
						this.activity.app.getCurrentUser().name)) {
					this.activity.addSeatFromJson(data);
				}
			}
			boolean takesTurn = true;

			this.activity.refreshSeats();

			PhomSeat playerSeat = (PhomSeat) this.activity.seats
					.get(this.activity.app.getCurrentUser().name);

			if (playerSeat != null) {
				// The seat was looked up under the current user's name. So when its player name
				// matches, the second argument is takesTurn, which is true; a differing player
				// name gives false.
				playerSeat.updateState(
						false,
						!playerSeat.player.name
								.equals(this.activity.app.getCurrentUser().name) ? false
								: takesTurn);

				// An unoccupied seat gives state 9 and an occupied one gives state 13. When the
				// current user has no seat at all, the controls go to state -1.
				if (!playerSeat.isOccupied()) {
					this.activity.actionControls
							.setState(9);
				} else {
					this.activity.actionControls
							.setState(13);
				}
			} else {
				this.activity.actionControls
						.setState(-1);
			}
		} catch (final JSONException e) {
		} catch (final Exception e) {
		}
	}
}
