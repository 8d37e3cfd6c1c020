/*
 * Rebuilds the table from a player list. It clears seats, result alerts and centre cards, then
 * adds one seat per entry of the array at index 1 in two passes and refreshes the seats. Finally
 * it picks the control state from the local player's seat.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.xam.customviews.XamSeat;

import org.json.JSONArray;
import org.json.JSONException;

final class PlayerListLoader implements Runnable {

    final XamActivity activity;
    final JSONArray array;

    PlayerListLoader(XamActivity activity, JSONArray array) {
        this.activity = activity;
        this.array = array;
    }

    @Override
    public void run() {
        try {
            this.activity.clearSeats();
            this.activity.resultAlert.clearAlerts();
            this.activity.cardController.clearCenterCards();
            // The value is not kept, but a missing or non-numeric element 0 throws here and ends
            // the load after the seats were already cleared.
            this.array.getInt(0);
            JSONArray players = this.array.getJSONArray(1);

            int i;
            JSONArray entry;
            // The local player's seat is added before all others
            for (i = 0; i < players.length(); ++i) {
                entry = players.getJSONArray(i);
                if (entry.getString(0).equals(this.activity.app.getCurrentUser().name)) {
                    this.activity.addSeatFromJson(entry);
                    break;
                }
            }

            // This pass skips every entry with the local user's name, so the local seat is never
            // added twice.
            for (i = 0; i < players.length(); ++i) {
                entry = players.getJSONArray(i);
                if (!entry.getString(0).equals(this.activity.app.getCurrentUser().name)) {
                    this.activity.addSeatFromJson(entry);
                }
            }

            this.activity.refreshSeats();
            // The state is 2 for an occupied local seat, 1 for an unoccupied one, and -1 when the
            // local user has no seat.
            XamSeat seat = (XamSeat) this.activity.seats.get(this.activity.app.getCurrentUser().name);
            if (seat != null) {
                if (seat.isOccupied()) {
                    this.activity.actionControls.setState(2);
                } else {
                    this.activity.actionControls.setState(1);
                }
            } else {
                this.activity.actionControls.setState(-1);
            }
        } catch (JSONException ignored) {
        } catch (Exception ignored) {
        }

    }
}
