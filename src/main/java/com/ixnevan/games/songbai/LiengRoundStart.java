/*
 * Applies a round-start packet. For each player entry in arrayData it records the seat name, adds
 * that player's non-empty tiles to pendingCards, and applies the state fields. The selected seat's
 * fields are stored on the activity, and every other seat's fields go through applyPlayerAction.
 * It then deals cards to the collected seats with a LiengRoundEndCallback. Each entry is laid out
 * as: 0 name, 1 tile arrays, 2 and 3 longs, 4 optional string, 5 int, 6 status text.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.sound.SoundPlayer;
import com.ixnevan.object.Tile;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

final class LiengRoundStart implements Runnable {
    final JSONArray arrayData;
    final JsonArrayPacket response;
    final LiengActivity activity;

    LiengRoundStart(LiengActivity activity, JSONArray arrayData, JsonArrayPacket response) {
        this.activity = activity;
        this.arrayData = arrayData;
        this.response = response;
    }

    @Override
    public final void run() {
        try {
            if (false) {
                throw (GameException) null;
            }
            // Card input stays off through the deal, and LiengRoundEndUpdate disables it again
            // afterwards.
            activity.cardController.setEnabled(false);
            try {
                // Any sound failure is swallowed so it cannot stop the round setup.
                SoundPlayer.getInstance(activity.getApplicationContext()).play(13);
            } catch (Exception exception) {
            }
            int i = arrayData.length();
            ArrayList<String> arraylist = new ArrayList<>();
            // s ends up as the last non-empty index-4 value in entry order. If every entry has an
            // empty value there, s stays empty.
            String s = "";
            for (int k = 0; k < i; k++) {
                JSONArray jsonarray = arrayData.getJSONArray(k);
                // This sets the selected seat from packet index 3. It runs on every pass, but with
                // the same value each time.
                activity.setSelectedSeatId(response.getString(3));
                String s1 = jsonarray.getString(0);
                arraylist.add(s1);
                if (jsonarray.getString(4).length() > 0) {
                    s = jsonarray.getString(4);
                }
                Tile atile[] = new Tile[jsonarray.getJSONArray(1).length()];
                // liengseat is null when no seat has this name. The tiles are still collected
                // below.
                LiengSeat liengseat = (LiengSeat) activity.seats.get(s1);
                for (int j = 0; j < atile.length; j++) {
                    // A tile that fails to parse is printed and skipped, which leaves null in
                    // atile. The next tile is still tried.
                    try {
                        atile[j] = new Tile(jsonarray.getJSONArray(1).getJSONArray(j));
                    } catch (JSONException jsonexception) {
                        jsonexception.printStackTrace();
                        continue;
                    }
                    if (!atile[j].isEmpty()) {
                        activity.pendingCards.add(atile[j]);
                    }
                }

                if (liengseat != null) {
                    liengseat.setActive(true);
                    // For the entry whose name matches packet index 3, the fields are stored for
                    // showOwnState in LiengRoundEndUpdate. Any other seat is updated right away,
                    // with false as the last argument.
                    if (response.getString(3).equals(s1)) {
                        activity.state = jsonarray.getInt(5);
                        activity.statusText = jsonarray.getString(6);
                        activity.startTime = jsonarray.getLong(2);
                        activity.endTime = jsonarray.getLong(3);
                    } else {
                        activity.applyPlayerAction(s1, jsonarray.getInt(5), jsonarray.getString(6), jsonarray.getLong(2), jsonarray.getLong(3), false);
                    }
                }
            }
            // The seat names go in entry order, together with packet index 1 and the callback that
            // finishes the round.
            activity.sendCardsAround(arraylist, response.getString(1), new LiengRoundEndCallback(this, s));
            activity.onOtherSeatSelected();
            return;
        } catch (JSONException jsonexception1) {
        } catch (GameException gameexception) {
            Logger.error(getClass().getName(), (new StringBuilder("Error:")).append(gameexception.getMessage()).toString(), gameexception);
            return;
        }
    }
}
