/*
 * Runnable that replaces the cards shown on one seat with a given list and shows an optional
 * status message. It marks the seat selected when exactly three of the cards are non-empty.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.object.Tile;

import java.util.ArrayList;

final class BaCaySeatCardsTask implements Runnable {

    final BaCayv2Activity activity;

    final String seatId;

    final String status;

    /**
     * Raw list; every element must be a Tile, because run casts each one.
     */
    final ArrayList cards;

    BaCaySeatCardsTask(final BaCayv2Activity activity, final String seatId, final String status, final ArrayList cards){
        this.activity = activity;
        this.seatId = seatId;
        this.status = status;
        this.cards = cards;
    }

    @Override
    public void run() {
        final BaCaySeat seat = (BaCaySeat) activity.seats.get(seatId);
        // A seatId no longer in the seats map is skipped without any change.
        if (seat != null) {
            // A null or empty status shows no message.
            if (status != null && !status.equals("")) {
                seat.showMessage(status);
            }

            // Clearing first makes the list a replacement rather than an append. Resetting
            // selected means a seat that ends with fewer than three non-empty cards never keeps an
            // earlier true.
            seat.clearCards();
            seat.selected = false;
            int i;
            int count = 0;
            for (i = 0; i < cards.size(); i++) {
                // Empty tiles are added with the second flag false and non-empty ones with true;
                // only non-empty ones are counted.
                if (((Tile) cards.get(i)).isEmpty()) {
                    seat.addCard((Tile) cards.get(i), false, true);
                } else {
                    count++;
                    seat.addCard((Tile) cards.get(i), true, true);
                }
            }
            // Three non-empty tiles give a count of 3 and set selected. Two non-empty and one
            // empty give 2, and so do four non-empty, and both leave it false.
            if (count == 3) {
                seat.selected = true;
            }

        }
    }
}
