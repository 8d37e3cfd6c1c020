/*
 * Stores the arguments of one chip transfer between two seats and, when run, passes them to the
 * chip controller's transferChips.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.baicao.customviews.BaiCaoSeat;
import com.ixnevan.games.songbai.baicao.customviews.GameChipControllerBaiCao;

final class ChipMoveRunnable implements Runnable {
    final BaiCaoActivity passwordChallenge;
    final long chipId;
    final BaiCaoSeat fromSeat;
    final BaiCaoSeat toSeat;
    final BaiToSeatCallback casino;
    final long chipType;
    final long chipAmount;

    ChipMoveRunnable(BaiCaoActivity activity, BaiCaoSeat from, BaiCaoSeat to, long id, long type, long amount, BaiToSeatCallback callback) {
        this.passwordChallenge = activity;
        this.fromSeat = from;
        this.toSeat = to;
        this.chipId = id;
        this.chipType = type;
        this.chipAmount = amount;
        this.casino = callback;
    }

    /**
     * isActive is read when run executes, not at construction. chipController must be a
     * GameChipControllerBaiCao for the cast to succeed.
     */
    @Override
    public void run() {
        ((GameChipControllerBaiCao)this.passwordChallenge.chipController).transferChips(this.fromSeat, this.toSeat, this.chipId, this.chipType, this.chipAmount, this.casino, this.passwordChallenge.isActive);
    }
}
