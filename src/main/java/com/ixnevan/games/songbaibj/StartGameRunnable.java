/*
 * Sets up a new round in LiengMauTayActivity from a start packet: it reads each player's cards and
 * last action, applies the actions, then deals the cards around the table. The actions of all
 * players except the one named in packet entry 3 are applied inside the loop. That player's action
 * is parked in the pending fields and applied after the loop. sendCardsAround receives a
 * RoundCallback carrying the timing values and message.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.sound.SoundPlayer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

final class StartGameRunnable implements Runnable {

    final LiengMauTayActivity activity;

    final JSONArray array;

    final JsonArrayPacket response;

    StartGameRunnable(final LiengMauTayActivity activity, final JSONArray array, final JsonArrayPacket response) {
        this.activity = activity;
        this.array = array;
        this.response = response;
    }

    @Override
    public final void run() {
        // Any JSONException outside card parsing stops the rest of the setup without a message,
        // keeping the changes already made.
        try {
            boolean start = false;
            // start is always false here, so card input is disabled during setup.
            activity.cardController.setEnabled(start);
            // A failure to play sound 13 is ignored, so the setup still runs.
            try {
                SoundPlayer.getInstance(activity.getApplicationContext()).play(13);
            } catch (Exception ex) { 
            }
            JSONArray tmp;

            int size = array.length();
            final ArrayList<String> players = new ArrayList<>();
            String msgObMauTay = "";

            // Entry layout: 0 player id, 1 cards, 2 timestamp, 3 amount, 4 message, 5 action, 6
            // seat id.
            for (int i = 0; i < size; i++) {
                tmp = array.getJSONArray(i);

                activity.setSelectedSeatId(response.getString(3));
                String playerId = tmp.getString(0);
                players.add(playerId);
                // The last non-empty message in the list is the one passed to RoundCallback.
                if (tmp.getString(4).length() > 0) {
                    msgObMauTay = tmp.getString(4);
                }

                Tile[] cards = new Tile[tmp.getJSONArray(1).length()];
                final LiengSeat seat = (LiengSeat) activity.seats.get(playerId);
                for (int n = 0; n < cards.length; n++) {
                    // A card that cannot be parsed is skipped and leaves a null slot in cards;
                    // empty cards are not queued in pendingCards.
                    try {
                        cards[n] = new Tile(tmp.getJSONArray(1).getJSONArray(n));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        continue;
                    }
                    if (!cards[n].isEmpty()) {
                        activity.pendingCards.add(cards[n]);
                    }
                }

                // Players without a seat stay in the players list for dealing but get no action
                // applied.
                if (seat != null) {
                    seat.setActive(true);

                    if (response.getString(3).equals(playerId)) {
                        activity.pendingAction = tmp.getInt(5);
                        activity.pendingSeatId = tmp.getString(6);
                        activity.pendingTimestamp = tmp.getLong(2);
                        activity.raiseAmount = tmp.getLong(3);
                    } else {
                        activity.applyPlayerAction(playerId, tmp.getInt(5), tmp.getString(6), tmp.getLong(2), tmp.getLong(3), false);
                        activity.chatController.showChatMessage(activity.seats.get(playerId), "Bỏ tẩy", activity.getWindowManager().getDefaultDisplay());
                    }
                }
            }

            activity.nextPlayer = response.getString(3);

            // An entry 4 equal to 1 sets the timer flag; entries 5, 6 and 7 go to RoundCallback as
            // timerValue, endTime and startTime.
            boolean enabled = response.getInt(4) == 1;
            long timeRemain = response.getLong(5);
            long startTime = response.getLong(6);
            long serverTime = response.getLong(7);

            // If the next player's entry was missing or had no seat, the pending fields still hold
            // their earlier values when they are applied here.
            activity.applyPlayerAction(activity.nextPlayer, activity.pendingAction, activity.pendingSeatId, activity.pendingTimestamp, activity.raiseAmount, false);
            activity.chatController.showChatMessage(activity.seats.get(activity.nextPlayer), "Bỏ tẩy", activity.getWindowManager().getDefaultDisplay());

            activity.sendCardsAround(players, response.getString(1), new RoundCallback(this, serverTime, enabled, timeRemain, startTime, msgObMauTay));
            activity.onOtherSeatSelected();
        } catch (JSONException e) {
        }
    }

}
