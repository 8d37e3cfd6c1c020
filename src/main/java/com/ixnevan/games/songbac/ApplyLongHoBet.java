/*
 * Applies a bet that a seat has placed. It sets the bet button's total, and the current user's own
 * bet and money when the bet is theirs, then the seat's cash, and starts the betting phase. It
 * then sends chips from the seat to the bet area. The chip amount is split by splitBet into pairs,
 * and one chip is sent per unit of each pair's count. Only the last chip of each pair carries a
 * LogTotalMoneyCallback, so the total is logged once per pair.
 */
package com.ixnevan.games.songbac;

import android.util.Pair;
import android.view.View;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbac.customviews.ButtonBetLongHo;
import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;
import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;
import com.ixnevan.utils.sound.SoundPlayer;

import java.util.ArrayList;

final class ApplyLongHoBet implements Runnable {

    final LongHoActivity activity;
    final String prebetId;
    final long chipCount;
    final String betKey;
    final long totalBet;
    final long playerBet;
    final long userMoney;
    /**
     * Always true here, and passed to every sendChipsFromSeat call below.
     */
    final boolean animate;

    ApplyLongHoBet(LongHoActivity activity, String prebetId, long chipCount,
                          String betKey, long totalBet, long playerBet, long userMoney) {
        this.activity = activity;
        this.prebetId = prebetId;
        this.chipCount = chipCount;
        this.betKey = betKey;
        this.totalBet = totalBet;
        this.playerBet = playerBet;
        this.userMoney = userMoney;
        this.animate = true;
    }

    @Override
    public final void run() {
        // An unknown seat id is ignored, and nothing is updated or animated.
        final SeatGeneral player = activity.seats.get(prebetId);
        if (player != null) {
            // Each pair is read below as first = how many chips to send and second = the chip
            // value given to getBetView and getLevelForBet.
            ArrayList<Pair<Long, Long>> betList = activity.actionControls.splitBet(chipCount);
            ButtonBetLongHo bTotalBet = (ButtonBetLongHo) ((GameActionControlsLongHo) activity.actionControls).findBetView(betKey);
            bTotalBet.setTotalBet(totalBet);
            // The user's own bet amount and money display change only when the bet is theirs.
            if (prebetId.equals(activity.app.getCurrentUser().name)) {
                ((GameActionControlsLongHo) activity.actionControls).setBetAmount(betKey, playerBet);
                activity.setUserMoney(userMoney);
            }
            // Runs for any seat, using the userMoney that came with the bet.
            player.setCash(userMoney);
            activity.startBettingPhase();
            for (int i = 0; i < betList.size(); i++) {
                Pair<Long, Long> numChips = betList.get(i);
                View betFrom = player;
                // For the current user, chips start from the chip button that matches the pair's
                // value rather than from the seat view.
                if (prebetId.equals(activity.app.getCurrentUser().name)) {
                    betFrom = ((GameActionControlsLongHo) activity.actionControls).getBetView(numChips.second);
                }
                for (int numchip = 0; numchip < numChips.first; numchip++) {
                    // Only the last chip of a pair gets the logging callback. For example, a pair
                    // with first = 3 sends chips 0 and 1 with null and chip 2 with the callback.
                    if (numchip == numChips.first - 1) {
                        ((GameChipControllerSongBac) activity.chipController).sendChipsFromSeat(
                                betFrom,
                                ((GameActionControlsLongHo) activity.actionControls).getBetRect(betKey),
                                prebetId, betKey,
                                activity.actionControls.getLevelForBet(numChips.second),
                                new LogTotalMoneyCallback(this),
                                animate);
                    }
                    else {
                        ((GameChipControllerSongBac) activity.chipController).sendChipsFromSeat(
                                betFrom,
                                ((GameActionControlsLongHo) activity.actionControls).getBetRect(betKey),
                                prebetId, betKey,
                                activity.actionControls.getLevelForBet(numChips.second),
                                null, animate);
                    }
                    // Sound errors are swallowed, so a sound failure cannot stop the remaining
                    // chips from being sent.
                    try {
                        SoundPlayer.getInstance(activity.getApplicationContext()).play(1);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
