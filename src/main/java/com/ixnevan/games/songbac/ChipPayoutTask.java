/*
 * Starts the refund animation from the bet slots to the seats, then credits each winner's cash at
 * once without waiting for it. The array holds one entry per slot label in the form [label,
 * [[name, amount], ...]], and only labels found in names are paid. When the animation ends,
 * PayoutDoneCallback hides the alerts, restarts the round controls and notifies activity.lock.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;

import java.util.ArrayList;

import org.json.JSONArray;

final class ChipPayoutTask implements Runnable {
	
	final XocDiaActivity activity;
	final ArrayList names;
	final JSONArray array;

	ChipPayoutTask(XocDiaActivity activity, ArrayList names, JSONArray array) {
		this.activity = activity;
		this.names = names;
		this.array = array;
	}

	public final void run() {
        ((GameChipControllerSongBac) activity.chipController)
                .refundChipsFromSlots(
                        activity.seats,
                        activity.app.getCurrentUser().name,
                        activity.userMoneyText,
                        activity.showOutPlayerButton, names,
                        new PayoutDoneCallback(this), activity.isActive);
        try {
            for (int i = 0; i < array.length(); ++i) {
                JSONArray label = array
                        .getJSONArray(i);
                String labelString = label
                        .getString(0);
                // For example, if names contains "EVEN" and the entry is ["EVEN", [["p1", 200]]],
                // seat p1 with cash 1000 goes to 1200. An entry whose label is not in names is
                // skipped entirely.
                if (names.contains(labelString)) {
                    JSONArray winningSubList = label
                            .getJSONArray(1);
                    for (int w = 0; w < winningSubList
                            .length(); ++w) {
                        JSONArray winning = winningSubList
                                .getJSONArray(w);
                        String winningName = winning.getString(0);
                        SongBacSeat winningSeat = (SongBacSeat) activity.seats
                                .get(winningName);
                        if (winningSeat != null) {
                            winningSeat
                                    .setCash(
                                            winningSeat
                                                    .getCash()
                                                    + winning
                                                            .getLong(1));
                        }
                        // The current user's balance is raised by the same amount and redrawn,
                        // even when no seat is found for that name.
                        if (winning.getString(0).equals(
                                activity.app.getCurrentUser().name)) {
                            activity.app.getCurrentUser().money +=
                                    winning.getLong(1);
                            activity.userMoneyText.setText(MoneyFormatter
                                    .format(activity.app.getCurrentUser().money));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A malformed entry stops the loop, and credits applied before it stay in place.
            Logger.error("XocDiaActivity", e.getMessage(),
                    e);
        }

	}

}
