/*
 * Runnable that builds a visible seat from a positional JSON array through the activity's
 * createSeat, then removes the seat holder at that seat's number. A hidden join does nothing.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.utils.GameException;

import org.json.JSONArray;
import org.json.JSONException;

final class BaCaySeatJoinTask implements Runnable {

    final BaCayv2Activity activity;

    final boolean hidden;

    /**
     * Positional array: index 1 is read as a string, 2 as a long, 3 as an int, 4 as a string and 5
     * as an optional string of scores.
     */
    final JSONArray seatInfo;

    BaCaySeatJoinTask(final BaCayv2Activity activity, final boolean hidden, final JSONArray seatInfo){
        this.activity = activity;
        this.hidden = hidden;
        this.seatInfo = seatInfo;
    }

    @Override
    public void run() {
        try {
            if (false) {
                throw (GameException) null;
            }
            if (!hidden){

                String scores;
                // If reading index 5 fails, the text "{}" is passed as scores, so a row without
                // scores still creates a seat.
                try {
                    scores = seatInfo.getString(5);
                } catch (JSONException e) {
                    scores = "{}";
                }

                final SeatGeneral seat = activity.createSeat(seatInfo.getString(1), 0L, seatInfo.getLong(2), seatInfo.getInt(3), seatInfo.getString(4), scores, false);

                // The holder is removed only after createSeat returns, using the seat number that
                // createSeat set.
                activity.seatHolderView.removeSeatHolder(seat.seatNumber);

            }
        } catch (JSONException e) {
            // A JSONException from indexes 1 to 4 stops the join before createSeat, so no seat is
            // created; it is printed, not rethrown.
            e.printStackTrace();
        } catch (GameException e) {
            e.printStackTrace();
        }
    }
}
