/*
 * Moves chips in Bai Cao in both directions between player seats and the total bet view.
 * sendChipToPlayer uses the sign of the amount to choose between paying out through the poker
 * parent and collecting from a seat. transferChips clears the source first, either one seat's bet
 * or the whole total bet, and then animates the amount to the target seat's cash position.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.games.songbai.poker.customviews.GameChipControllerPoker;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

public class GameChipControllerBaiCao extends GameChipControllerPoker {
    public GameChipControllerBaiCao(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameChipControllerBaiCao(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    @Override
    public void sendChipToPlayer(SeatGeneral to, long amount, long drawAmount, OnResultListener callback, boolean playSound) {
        // A positive amount goes to the parent and a negative one is collected here. Zero matches
        // neither branch, so nothing happens.
        if (amount > 0) {
            super.sendChipToPlayer(to, amount, drawAmount, callback, playSound);
            return;
        }
        if (amount < 0) {
            // For example, -500 animates 500 between the seat's cash location and the total bet
            // view. The wrapper also gets 500.
            long abs = Math.abs(amount);
            if (to == null) {
                Logger.log("GameChipControllerBaiCao", "getChipFromPlayer: to is null");
                return;
            }
            int[] to_arr = to.getCashScreenLocation();
            int[] from = new int[2];
            totalBetView.getLocationOnScreen(from);
            // The caller's listener is wrapped, so ChipMoveCallback queues its follow-up before
            // calling it.
            animateChipFromSeat(to_arr, from, abs, null, to, new ChipMoveCallback(this, abs, callback), playSound);
        }

    }

    public final void transferChips(SeatGeneral from, SeatGeneral to, long fromCash, long toCash, long amount, OnResultListener callback, boolean playSound) {
        if (amount == 0) {
            return;
        }
        if (to == null) {
            Logger.log("GameChipControllerBaiCao", "to is null");
            return;
        }
        int[] from_arr = new int[2];
        // A given seat supplies its bet-money position. Otherwise the total bet view is the
        // source.
        if (from != null) {
            chipMap.get(from.getPlayer().name).betMoney.getLocationOnScreen(from_arr);
            // This runs after the position is read, so the reset does not change the captured
            // point.
            placeChip(0, from);
        } else {
            totalBetView.getLocationOnScreen(from_arr);
            try {
                if (false) {
                    throw (GameException) null;
                }
                // With no source seat the whole pot is the source, so the total bet is set to 0
                // before the animation.
                setTotalBet(0);
            } catch (GameException ex) {
                Logger.error("GameChipControllerBaiCao", "Error:" + ex.getMessage(), ex);
            }
        }
        // Both seats and both cash values go to the animation and to the completion wrapper.
        animateChip(from_arr, to.getCashScreenLocation(), amount, from, to, fromCash, toCash, new ChipMoveCompleteCallback(this, callback, from, fromCash, to, toCash), playSound);
    }
}
