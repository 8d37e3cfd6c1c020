/*
 * Shows another player's bet landing on a slot. It reads [player, slot, amount, slot total, player
 * cash] from the packet, refreshes bet state, sets the slot total, splits the amount into chips
 * and flies each one to the slot's rectangle. The chips start from the player's seat when one is
 * mapped, or from the shared out-player button otherwise.
 */
package com.ixnevan.games.songbac;

import android.graphics.Rect;
import android.util.Pair;

import com.ixnevan.games.songbac.poker3cards.customviews.GameActionControlsPoker3Cards;
import com.ixnevan.games.songbac.poker3cards.customviews.GameChipControllerPoker3Cards;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.sound.SoundPlayer;

import java.util.ArrayList;

import org.json.JSONArray;

final class PayoutTask implements Runnable {
    final Poker3CardsActivity activity;
    final JsonArrayPacket packet;

    PayoutTask(Poker3CardsActivity poker3CardsActivity, JsonArrayPacket jsonArrayPacket) {
        activity = poker3CardsActivity;
        packet = jsonArrayPacket;
    }

    @Override
    public final void run() {
        try {
            JSONArray jsonArray = packet.getJsonArray(0);
            String string = jsonArray.getString(0);
            String string2 = jsonArray.getString(1);
            long j = jsonArray.getLong(2);
            long j2 = jsonArray.getLong(3);
            long j3 = jsonArray.getLong(4);
            activity.updateBetState();
            SongBacSeat songBacSeat = (SongBacSeat) activity.seats.get(string);
            int i;
            if (songBacSeat == null) {
                // Players without a visible seat send their chips from the shared view
                ((GameActionControlsPoker3Cards) activity.actionControls).updateSlot(string2, j2, -1);
                // Pairs are (count, value): (3, 10) sends three chips at the level for 10, each
                // with sound 9.
                ArrayList splitBet = activity.actionControls.splitBet(j);
                for (i = 0; i < splitBet.size(); i++) {
                    Pair pair = (Pair) splitBet.get(i);
                    for (int i2 = 0; i2 < ((Long) pair.first).longValue(); i2++) {
                        ((GameChipControllerPoker3Cards) activity.chipController).sendChipToBetHolder(activity.showOutPlayerButton, (Rect) activity.slotRects.get(string2), string, string2, activity.actionControls.getLevelForBet(((Long) pair.second).longValue()), null, activity.isActive, true);
                        SoundPlayer.getInstance(activity.getApplicationContext()).play(9);
                    }
                }
                // The early return skips setCash, so a player without a seat gets no cash update
                // here.
                return;
            }
            ((GameActionControlsPoker3Cards) activity.actionControls).updateSlot(string2, j2, -1);
            ArrayList splitBet2 = activity.actionControls.splitBet(j);
            for (i = 0; i < splitBet2.size(); i++) {
                Pair pair2 = (Pair) splitBet2.get(i);
                for (int i3 = 0; i3 < ((Long) pair2.first).longValue(); i3++) {
                    ((GameChipControllerPoker3Cards) activity.chipController).sendChipToBetHolder(songBacSeat, (Rect) activity.slotRects.get(string2), string, string2, activity.actionControls.getLevelForBet(((Long) pair2.second).longValue()), null, activity.isActive, true);
                    SoundPlayer.getInstance(activity.getApplicationContext()).play(9);
                }
            }
            // Cash is set only after all chips are sent; it comes from the packet's fifth field
            // and is not derived from the amount.
            songBacSeat.setCash(j3);
        } catch (Exception e) {
            Logger.error("Poker3CardsActivity", e.getMessage(), e);
        }
    }
}
