/*
 * Rebuilds the table from a state packet: index 0 is the running flag (1 means running), index 1
 * the players, index 2 the bet slots and index 4 an optional note. The seats are cleared first;
 * then players are re-added, slots and buttons updated, the round alert chosen and the seats
 * refreshed. Any exception is printed and skips the remaining steps.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.xocdia.customviews.GameActionControlsXocDia;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.ui.R;
import com.ixnevan.utils.StringUtils;

import org.json.JSONArray;

/**
 * Restores the table state (players, bet slots and alerts) from a server
 * packet.
 *
 */
final class GameStateUpdateTask implements Runnable {
	
    final XocDiaActivity activity;
	final JsonArrayPacket packet;

    GameStateUpdateTask(XocDiaActivity activity, JsonArrayPacket bundle) {
        this.activity = activity;
        this.packet = bundle;
    }

    public final void run() {
        try {

            activity.clearSeats();
            activity.gameRunning = packet.getInt(0) == 1;

            // Add players
            JSONArray players = packet.getJsonArray(1);
            for (int i = 0; i < players.length(); ++i) {
                JSONArray player = players
                        .getJSONArray(i);
                // Each player entry is [name, money, seat, note, avatar]. Empty entries and
                // entries with seat -1 are not seated.
                if (player.length() != 0 && player.getInt(2) != -1) {
                    SongBacSeat seat = (SongBacSeat) activity
                            .addPlayer(player
                                    .getString(0),
                                    player.getLong(1),
                                    player.getInt(2),
                                    player.getString(3),
                                    player.getString(4),
                                    true);

                    // The seat numbered 0 becomes the main seat, and its player name is kept in
                    // playerName. If there is no such seat, both keep their earlier values.
                    activity.mainSeat = seat
                            .getSeatNumber() == 0 ? seat
                            : activity.mainSeat;

                    activity.playerName = seat
                            .getSeatNumber() == 0 ? seat.getPlayer().name : activity.playerName;

                }
            }

            // Update slot amounts
            JSONArray betSlots = packet.getJsonArray(2);
            // Each slot entry is [label, int, long, long] and is passed unchanged to
            // updateBetSlot.
            for (int i = 0; i < betSlots.length(); ++i) {
                JSONArray slot = betSlots
                        .getJSONArray(i);
                ((GameActionControlsXocDia) activity.actionControls)
                        .updateBetSlot(slot.getString(0),
                                slot.getInt(1),
                                slot.getLong(2),
                                slot.getLong(3));
            }

            activity.updateActionButtons();

            if (activity.gameRunning) {
                // When the current user is the seat-0 player, the dealer alert shows at once. Any
                // other user gets the player-bet chat alert after DealerBetAlertDelayThread's
                // wait.
                if (activity.playerName.equals(activity.app.getCurrentUser().name)) {
                    activity.showAlertText(
                                    StringUtils.getString(activity,
                                            R.string.xocdia_alert_dealer_cancel_slot_or_accept_all),
                                    true);
                } else {
                    new DealerBetAlertDelayThread(this)
                            .start();
                }
            } else {
                activity.showAlertText("", false);
            }

            // Show note
            String note = packet.getString(4);
            if (note != null && note.length() > 0) {
                activity.showNotice(note);
            }

            activity.refreshSeats();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
