/*
 * Starts a new betting round from a dealer packet. It resets the chip views and cards, enables the
 * seats, then copies each listed player's cash onto their seat and, for the user, onto the stored
 * and shown balance. Index 1 sets the countdown for both the progress view and the timer, and
 * index 2 names the dealer, whose seat becomes the main seat. The round is cleared, the bet phase
 * applied and a bet prompt posted one second later.
 */
package com.ixnevan.games.songbac;

import org.json.JSONArray;

import com.ixnevan.customviews.SongBacSeatHolderView;
import com.ixnevan.games.songbac.customviews.SongbacProgressView;
import com.ixnevan.games.songbac.poker3cards.customviews.GameCardControllerPoker3Cards;
import com.ixnevan.games.songbac.poker3cards.customviews.GameChipControllerPoker3Cards;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;

final class DealDealerTask implements Runnable {
    final Poker3CardsActivity activity;
    final JsonArrayPacket packet;

    DealDealerTask(Poker3CardsActivity poker3CardsActivity, JsonArrayPacket jsonArrayPacket) {
        activity = poker3CardsActivity;
        packet = jsonArrayPacket;
    }

    @Override
    public final void run() {
        ((GameChipControllerPoker3Cards) activity.chipController).findViews();
        ((GameCardControllerPoker3Cards) activity.cardController).clearCards();
        ((SongBacSeatHolderView) activity.seatHolderView).setSeatsEnabled(true);
        try {
            // Each entry is [name, cash]; a name with no seat gets no seat update but still
            // updates the user's balance when it matches her name.
            JSONArray jsonArray = packet.getJsonArray(0);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray jSONArray = jsonArray.getJSONArray(i);
                String string = jSONArray.getString(0);
                long j = jSONArray.getLong(1);
                if (string.equals(activity.app.getCurrentUser().name)) {
                    activity.app.getCurrentUser().money = j;
                    activity.userMoneyText.setText(MoneyFormatter.format(activity.app.getCurrentUser().money));
                }
                SongBacSeat songBacSeat = (SongBacSeat) activity.seats.get(string);
                if (songBacSeat != null) {
                    songBacSeat.setCash(j);
                }
            }
            int i2 = packet.getInt(1);
            SongbacProgressView.setDurationSeconds(i2);
            activity.timer.startCountdown(i2);
            activity.playerName = packet.getString(2);
            activity.mainSeat = (SongBacSeat) activity.seats.get(activity.playerName);
            // With debug on, a dealer not in seat 0 throws; the catch logs it, and the clear, the
            // phase change and the prompt are skipped.
            if (activity.mainSeat.getSeatNumber() != 0 && AppConfig.debug) {
                throw new IllegalArgumentException("Player " + activity.playerName + " is not dealer!");
            }
            activity.clearRound();
            activity.applyPhase("BET_PHASE");
            activity.handler.postDelayed(new DealerBetPromptTask(this), 1000);
        } catch (Exception e) {
            Logger.error("Poker3CardsActivity", e.getMessage(), e);
        }
    }
}
