package com.ixnevan.games.songbac;

import com.ixnevan.customviews.SongBacSeatHolderView;
import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;
import com.ixnevan.games.songbac.customviews.SongbacProgressView;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.ui.R;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;
import com.ixnevan.utils.StringUtils;

import org.json.JSONArray;

/**
 * Starts a round. It re-enables chips and seats, syncs balances, starts the countdown, sets the
 * main seat and drops the bowl.
 */
final class RoundStartRunnable implements Runnable {
    final XocDiaActivity activity;
    final JsonArrayPacket packet;

    RoundStartRunnable(XocDiaActivity activity, JsonArrayPacket packet) {
        this.activity = activity;
        this.packet = packet;
    }

    @Override
    public final void run() {
        ((GameChipControllerSongBac) activity.chipController).findViews();
        ((SongBacSeatHolderView) activity.seatHolderView).setSeatsEnabled(true);
        // resultPending is cleared before parsing, so a parse failure still leaves it false.
        activity.resultPending = false;
        try {
            JSONArray seatArray = packet.getJsonArray(0);
            for (int i = 0; i < seatArray.length(); i++) {
                JSONArray seatInfo = seatArray.getJSONArray(i);
                String dn = seatInfo.getString(0);
                // Each seat entry gives the seats key at index 0 and the new balance at 1.
                long newBalance = seatInfo.getLong(1);

                if (dn.equals(activity.app.getCurrentUser().name)) {
                    activity.app.getCurrentUser().money = newBalance;
                    activity.userMoneyText.setText(MoneyFormatter.format(activity.app.getCurrentUser().money));
                }

                SongBacSeat seat = (SongBacSeat) activity.seats.get(dn);
                if (seat == null) {
                    // In debug builds a missing seat throws into the catch below, which ends the
                    // round start. Otherwise the entry is skipped.
                    if (AppConfig.debug) {
                        throw new NullPointerException("Player " + dn + " is not exist!");
                    }
                } else {
                    seat.setCash(newBalance);
                }
            }

            // The progress view and the timer both get the same countdown seconds.
            final int countdownSeconds = packet.getInt(1);
            SongbacProgressView.setDurationSeconds(countdownSeconds);
            activity.timer.startCountdown(countdownSeconds);
            activity.playerName = packet.getString(2);
            // playerName must have a seat. Otherwise the next line throws, and the rest of the
            // start is skipped and logged.
            activity.mainSeat = (SongBacSeat) activity.seats.get(activity.playerName);
            // role 0 is the dealer
            if (activity.mainSeat.getSeatNumber() != 0 && AppConfig.debug) {
                throw new IllegalArgumentException("Player " + activity.playerName + " is not dealer!");
            }
            // The game is marked running before the bowl drops and the buttons refresh.
            XocDiaActivity.markGameRunning(activity);
            XocDiaActivity.dropBowl(activity);
            activity.updateActionButtons();

            // Users other than playerName get the bet prompt about 500 ms later. The user at
            // playerName gets the cancel-or-accept alert instead.
            if (!activity.playerName.equals(activity.app.getCurrentUser().name)) {
                new DelayedChatThread(this).start();
            } else {
                activity.showAlertText(StringUtils.getString(activity, R.string.xocdia_alert_dealer_cancel_slot_or_accept_all), true);
            }
        } catch (Exception e) {
            Logger.error(XocDiaActivity.class.getSimpleName(), e.getMessage(), e);
        }
    }
}
