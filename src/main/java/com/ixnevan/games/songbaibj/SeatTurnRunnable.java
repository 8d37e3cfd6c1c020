/*
 * Moves the turn marker in LiengMauTayActivity from the previous current player's seat to the seat
 * named in packet entry 1, and stores that id as currentPlayerId.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.net2.JsonArrayPacket;

import org.json.JSONException;

final class SeatTurnRunnable implements Runnable {
    
    final LiengMauTayActivity activity;
    
    final JsonArrayPacket response;
    
    SeatTurnRunnable(final LiengMauTayActivity activity, final JsonArrayPacket response) {
        this.activity = activity;
        this.response = response;
    }
    
    @Override
    public final void run() {
        // A null or empty id means no seat holds the turn, so nothing is cleared.
        if (activity.currentPlayerId != null && activity.currentPlayerId.length() > 0) {
            final LiengSeat previousSeat = (LiengSeat) activity.seats.get(activity.currentPlayerId);
            if (previousSeat != null) {
                previousSeat.setTurn(false);
            }
        }

        // If entry 1 cannot be read, currentPlayerId keeps its old value and that seat is marked
        // as having the turn again.
        try {
            activity.currentPlayerId = response.getString(1);
        } catch (JSONException e) {
        }

        final LiengSeat currentSeat = (LiengSeat) activity.seats.get(activity.currentPlayerId);
        if (currentSeat != null) {
            currentSeat.setTurn(true);
        }
    }
}
