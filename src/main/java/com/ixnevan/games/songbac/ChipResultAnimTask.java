/*
 * Applies the server's answer to the user's own bet with a single chip animation. It reads the
 * "ok" array, updates the stored and displayed balance, and rewrites each slot from the records it
 * lists. It then refreshes the control state and flies one chip for the whole amount from the bet
 * button toward the slot's rectangle, playing a sound. ChipAnimCallback is attached to that chip.
 */
package com.ixnevan.games.songbac;

import android.graphics.Rect;

import com.ixnevan.games.data.BetRecord;
import com.ixnevan.games.songbac.poker3cards.customviews.GameActionControlsPoker3Cards;
import com.ixnevan.games.songbac.poker3cards.customviews.GameChipControllerPoker3Cards;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;
import com.ixnevan.utils.sound.SoundPlayer;

import org.json.JSONArray;

final class ChipResultAnimTask implements Runnable {
    final Poker3CardsActivity activity;
    final JsonObjectPacket packet;

    ChipResultAnimTask(Poker3CardsActivity poker3CardsActivity, JsonObjectPacket jsonObjectPacket) {
        activity = poker3CardsActivity;
        packet = jsonObjectPacket;
    }

    @Override
    public final void run() {
        try {
            // Array layout: 0 is the slot label, 1 the bet amount, 2 is read but not used, 3 a
            // flag passed on to the controls, 4 the new balance, and 5 a list of [label, total,
            // user bet] slot records.
            JSONArray jsonArray = packet.getJsonArray("ok");
            String string = jsonArray.getString(0);
            long j = jsonArray.getLong(1);
            jsonArray.getLong(2);
            boolean z = jsonArray.getBoolean(3);
            long j2 = jsonArray.getLong(4);
            // An amount of 0 skips every update, leaving balance, slots and controls as they were.
            if (j != 0) {
                activity.app.getCurrentUser().money = j2;
                activity.userMoneyText.setText(MoneyFormatter.format(activity.app.getCurrentUser().money));
                JSONArray jSONArray = jsonArray.getJSONArray(5);
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONArray jSONArray2 = jSONArray.getJSONArray(i);
                    BetRecord betRecord = new BetRecord(jSONArray2.getString(0), 1.0F, jSONArray2.getLong(1), jSONArray2.getLong(2));
                    ((GameActionControlsPoker3Cards) activity.actionControls).updateSlot(betRecord.label, betRecord.total, betRecord.userBet);
                }
                // When the flag is false the controls go to state 1; a runtime failure there is
                // printed and the remaining steps still run.
                if (!z) {
                    try {
                        activity.actionControls.setState(1);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                activity.updateBetState();
                SongBacSeat songBacSeat = (SongBacSeat) activity.seats.get(activity.app.getCurrentUser().name);
                ((GameChipControllerPoker3Cards) activity.chipController).sendChipToBetHolder(activity.actionControls.getBetView(j), (Rect) activity.slotRects.get(string), activity.app.getCurrentUser().name, string, activity.actionControls.getLevelForBet(j), new ChipAnimCallback(this), activity.isActive, true);
                SoundPlayer.getInstance(activity.getApplicationContext()).play(9);
                if (songBacSeat != null) {
                    songBacSeat.setCash(j2);
                }
                activity.actionControls.updateInputButtons(z, j2, activity.actionControls.getTotalPlayerCount(), activity.actionControls.getTotalBankerBets());
            }
        } catch (Exception e2) {
            Logger.error("Poker3CardsActivity", e2.getMessage(), e2);
        }
    }
}
