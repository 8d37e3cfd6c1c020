/*
 * Applies a round's results to BaCayv2Activity: for each listed seat id that has a seat, a chip
 * for its bet is placed and its cash is set to its payout, and every seat whose player is not in
 * the list gets display state 1.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

final class SeatSyncTask implements Runnable {
    final BaCayv2Activity activity;
    final ArrayList seatIds;
    final Hashtable bets;
    final Hashtable payouts;

    SeatSyncTask(BaCayv2Activity baCayv2Activity, ArrayList arraylist, Hashtable hashtable,
                 Hashtable hashtable1) {
        activity = baCayv2Activity;
        seatIds = arraylist;
        bets = hashtable;
        payouts = hashtable1;
    }

    @Override
    public final void run() {
        for (int i = 0; i < seatIds.size(); i++) {
            String s = (String)seatIds.get(i);
            SeatGeneral seatgeneral = activity.seats.get(s);
            if (seatgeneral != null) {
                // Both tables must hold a Long for every listed id that has a seat; a missing
                // entry unboxes null and throws.
                activity.chipController.placeChip(((Long)bets.get(s)).longValue(), seatgeneral);
                seatgeneral.setCash(((Long)payouts.get(s)).longValue());
            }
        }
        SeatGeneral seatGeneral;
        for (Enumeration<SeatGeneral> enumeration = activity.seats.elements(); enumeration
                .hasMoreElements(); ) {
            seatGeneral = (SeatGeneral) enumeration.nextElement();
            if (!seatIds.contains(seatGeneral.getPlayer().name))
                seatGeneral.setDisplayState(1);
        }
    }
}
