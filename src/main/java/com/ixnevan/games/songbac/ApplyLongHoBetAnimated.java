/*
 * Applies a single-chip bet from a seat. It plays a sound, sets the area's current bet, and
 * updates the current user's bet and money when the bet is theirs. It then sets the seat cash,
 * starts the betting phase and sends one chip to the bet rect. Unlike ApplyLongHoBet, chipCount is
 * not split; it is used directly as the chip value for getBetView and getLevelForBet, and the
 * completion listener does no work.
 */
package com.ixnevan.games.songbac;

import android.view.View;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;
import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;
import com.ixnevan.utils.sound.SoundPlayer;

final class ApplyLongHoBetAnimated implements Runnable {

    final LongHoActivity activity;
    final String prebetId;
    final long chipCount;
    final String betKey;
    final long totalBet;
    final long playerBet;
    final long userMoney;

    ApplyLongHoBetAnimated(LongHoActivity activity, String prebetId, long chipCount,
                           String betKey, long totalBet, long playerBet, long userMoney) {
        this.activity = activity;
        this.prebetId = prebetId;
        this.chipCount = chipCount;
        this.betKey = betKey;
        this.totalBet = totalBet;
        this.playerBet = playerBet;
        this.userMoney = userMoney;
    }

    @Override
    public final void run() {
        // Nothing happens for an unknown seat id.
        final SeatGeneral player = activity.seats.get(prebetId);
        if (player != null) {
            View biFrom = player;
            if (prebetId.equals(activity.app.getCurrentUser().name)) {
                // For the current user, the chip starts at the chip button matching chipCount
                // instead of the seat view.
                biFrom = ((GameActionControlsLongHo) activity.actionControls).getBetView(chipCount);
            }
            // A sound player failure is ignored, so the bet is still applied.
            try {
                SoundPlayer.getInstance(activity.getApplicationContext()).play(1);
            } catch (Exception e) {
            }
            ((GameActionControlsLongHo) activity.actionControls).setCurrentBet(betKey, totalBet);
            if (prebetId.equals(activity.app.getCurrentUser().name)) {
                ((GameActionControlsLongHo) activity.actionControls).setBetAmount(betKey, playerBet);
                activity.setUserMoney(userMoney);
            }
            player.setCash(userMoney);
            activity.startBettingPhase();
            ((GameChipControllerSongBac) activity.chipController).sendChipsFromSeat(
                    biFrom, ((GameActionControlsLongHo) activity.actionControls).getBetRect(betKey),
                    prebetId, betKey, activity.actionControls.getLevelForBet(chipCount),
                    new EmptyAnimationCallback(this), true);
        }
    }
}
