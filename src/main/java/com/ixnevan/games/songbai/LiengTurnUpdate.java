/*
 * Moves the turn marker. It clears the marker on the seat of the previous currentPlayerId, reads
 * the new id from packet index 1, and sets the marker on that seat.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.net2.JsonArrayPacket;

import org.json.JSONException;

final class LiengTurnUpdate implements Runnable {
    final JsonArrayPacket response;
    final LiengActivity activity;

    LiengTurnUpdate(LiengActivity activity, JsonArrayPacket response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {
        // A null or empty previous id skips the clearing step.
        if (activity.currentPlayerId != null && activity.currentPlayerId.length() > 0) {
            LiengSeat liengseat = (LiengSeat) activity.seats.get(activity.currentPlayerId);
            if (liengseat != null) {
                liengseat.setTurn(false);
            }
        }
        // If index 1 cannot be read, currentPlayerId keeps its old value. The seat just cleared
        // then gets its marker turned back on below.
        try {
            activity.currentPlayerId = response.getString(1);
        } catch (JSONException jsonexception) {
        }
        LiengSeat liengseat1 = (LiengSeat) activity.seats.get(activity.currentPlayerId);
        if (liengseat1 != null) {
            liengseat1.setTurn(true);
        }
    }
}
