/*
 * Shows a bet that some user placed, as pushed by the server. It reads the bet, updates the slot
 * total and animates the split chips into the slot. Chips start from the user's seat if they are
 * seated, and from the show-out player button otherwise. Only a seated bettor's cash display is
 * updated.
 */
package com.ixnevan.games.songbac;

import android.util.Pair;

import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;
import com.ixnevan.games.songbac.xocdia.customviews.GameActionControlsXocDia;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.sound.SoundPlayer;

import java.util.ArrayList;

import org.json.JSONArray;

final class RoundPushRunnable implements Runnable {
    final XocDiaActivity activity;
    final JsonArrayPacket packet;

    RoundPushRunnable(XocDiaActivity activity, JsonArrayPacket packet) {
        this.activity = activity;
        this.packet = packet;
    }

    @Override
    public final void run() {
        try {
            // Bet fields by index: 0 is the user name, 1 the slot, 2 the amount, 3 the slot's new
            // total and 4 the user's new balance.
            JSONArray betInfo = packet.getJsonArray(0);
            String dn = betInfo.getString(0);
            String slot = betInfo.getString(1);
            long amount = betInfo.getLong(2);
            long slotTotal = betInfo.getLong(3);
            long newBalance = betInfo.getLong(4);

            activity.initSlotRects();
            final SongBacSeat bettor = (SongBacSeat) activity.seats.get(dn);
            // An unseated bettor's chips still animate, using showOutPlayerButton as their
            // starting view so the chips have an origin on screen.
            if (bettor == null) {
                ((GameActionControlsXocDia) activity.actionControls).updateBetSlot(slot, -1, slotTotal, -1);
                ArrayList<Pair<Long, Long>> bets = activity.actionControls.splitBet(amount);
                for (int i = 0; i < bets.size(); i++) {
                    Pair<Long, Long> bet = bets.get(i);
                    for (int j = 0; j < bet.first; j++) {
                        // Click 1 chip
                        ((GameChipControllerSongBac) activity.chipController).sendChipsFromSeat(activity.showOutPlayerButton,
                                activity.slotRects.get(slot), dn, slot, activity.actionControls.getLevelForBet(bet.second), null, true);
                        SoundPlayer.getInstance(activity.getApplicationContext()).play(9);
                    }
                }
            } else {
                ((GameActionControlsXocDia) activity.actionControls).updateBetSlot(slot, -1, slotTotal, -1);
                // Each pair's first value is a chip count and its second a chip value. Every chip
                // sent also plays sound 9.
                ArrayList<Pair<Long, Long>> bets = activity.actionControls.splitBet(amount);
                for (int i = 0; i < bets.size(); i++) {
                    Pair<Long, Long> bet = bets.get(i);
                    for (int j = 0; j < bet.first; j++) {
                        // Click 1 chip
                        ((GameChipControllerSongBac) activity.chipController).sendChipsFromSeat(bettor, activity.slotRects.get(slot), dn, slot,
                                activity.actionControls.getLevelForBet(bet.second), null, true);
                        SoundPlayer.getInstance(activity.getApplicationContext()).play(9);
                    }
                }
                // Only the seat's cash is set here; the current user's stored money is not touched
                // by this push.
                bettor.setCash(newBalance);
            }

        } catch (Exception e) {
            Logger.error(XocDiaActivity.class.getSimpleName(), e.getMessage(), e);
        }

    }
}
