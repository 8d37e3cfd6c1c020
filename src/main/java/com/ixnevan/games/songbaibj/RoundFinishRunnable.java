/*
 * Run on the UI thread from BaCayGaActivity.onRoundEnd, it applies every player's cards from
 * packet entry 1, then reveals the current user's own hand.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.net2.JsonArrayPacket;

import org.json.JSONException;

final class RoundFinishRunnable implements Runnable {
    
    final BaCayGaActivity activity;
    
    final JsonArrayPacket response;
    
    RoundFinishRunnable(final BaCayGaActivity activity, final JsonArrayPacket response) {
        this.activity = activity;
        this.response = response;
    }
    
    @Override
    public final void run() {
        try {
            activity.applyPlayerCards(response.getJsonArray(1));
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        final SeatGeneral mySeat = activity.seats.get(activity.app.getCurrentUser().name);
        if (mySeat != null) {
            ((BaCaySeat) mySeat).revealCards2();
        }
    }
}
