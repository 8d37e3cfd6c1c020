/*
 * Applies a bet reply for the current player. It parses the "ok" array, stores and shows the new
 * balance, rewrites each bet slot and closes betting if needed. It then animates the amount as a
 * series of single chips sent from the player's seat to the target slot and refreshes the input
 * and reset buttons. Any parse or view failure is logged and skips the rest.
 */
package com.ixnevan.games.songbac;

import android.util.Pair;

import com.ixnevan.games.data.BetRecord;
import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;
import com.ixnevan.games.songbac.xocdia.customviews.GameActionControlsXocDia;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;
import com.ixnevan.utils.sound.SoundPlayer;

import java.util.ArrayList;

import org.json.JSONArray;

final class RoundNoticeRunnable implements Runnable {
    final XocDiaActivity activity;
    final JsonObjectPacket packet;

    RoundNoticeRunnable(XocDiaActivity activity, JsonObjectPacket packet) {
        this.activity = activity;
        this.packet = packet;
    }

    @Override
    public final void run() {
        try {
            // Entries read by index: 0 is the slot name, 1 the amount, 3 whether betting may
            // continue, 4 the new balance and 5 the per-slot bet records.
            JSONArray data = packet.getJsonArray("ok");
            String dn = data.getString(0);
            long amount = data.getLong(1);
            long bt = data.getLong(2);
            boolean continueBetting = data.getBoolean(3);
            long newBalance = data.getLong(4);

            // A zero amount returns before any change, so nothing is stored, redrawn or animated.
            if (amount == 0) {
                return;
            }

            activity.app.getCurrentUser().money = newBalance;
            activity.userMoneyText.setText(MoneyFormatter.format(activity.app.getCurrentUser().money));

            JSONArray betInfoArray = data.getJSONArray(5);
            for (int i = 0; i < betInfoArray.length(); i++) {
                BetRecord record = new BetRecord(betInfoArray.getJSONArray(i));
                ((GameActionControlsXocDia) activity.actionControls).updateBetSlot(record.label, (int) record.ratio, record.total,
                        record.userBet);
            }

            // With betting closed the controls go to state 1. A runtime failure there is printed
            // and the update carries on.
            if (!continueBetting) {
                try {
                    activity.actionControls.setState(1);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            activity.initSlotRects();
            final SongBacSeat player = (SongBacSeat) activity.seats.get(activity.app.getCurrentUser().name);
            // splitBet yields (count, chip value) pairs. For example, a split of [(2, 100), (1,
            // 50)] sends two chips sized for 100 and one for 50. A negative or zero amount gives
            // whatever splitBet returns for it.
            ArrayList<Pair<Long, Long>> bets = activity.actionControls.splitBet(amount);
            for (int i = 0; i < bets.size(); i++) {
                Pair<Long, Long> bet = bets.get(i);
                // Each iteration sends one chip and plays sound 9, so the number of sounds equals
                // the number of chips.
                for (int j = 0; j < bet.first; j++) {
                    // Click 1 chip
                    ((GameChipControllerSongBac) activity.chipController).sendChipsFromSeat(activity.actionControls.getBetView(bet.second),
                            activity.slotRects.get(dn), activity.app.getCurrentUser().name, dn,
                            activity.actionControls.getLevelForBet(bet.second), null, true);
                    SoundPlayer.getInstance(activity.getApplicationContext()).play(9);
                }
            }

            // A missing seat skips only the seat cash display; the stored balance was already set
            // above.
            if (player != null) {
                player.setCash(newBalance);
            }
            activity.actionControls.updateInputButtons(continueBetting, newBalance, activity.actionControls.getTotalPlayerCount(),
                    activity.actionControls.getTotalBankerBets());

            // Reset needs betting still open and more than 5 seconds left: 6 seconds enables it, 5
            // does not.
            if (continueBetting && activity.timer.getSecondsLeft() > 5) {
                ((GameActionControlsXocDia) activity.actionControls).setResetEnabled(true);
            }

        } catch (Exception e) {
            Logger.error(XocDiaActivity.class.getSimpleName(), e.getMessage(), e);
        }
    }
}
