/*
 * Listener for one chip's flight while all chips are collected. It carries whether this chip is
 * last, the running total, the completion listener and the chip. On animation end it posts a
 * ChipArrivedTask to chipWrapper, so the total update, callback and removal run from the view's
 * queue and not inside the animation callback.
 */
package com.ixnevan.games.songbaibj.bacayga.customviews;

import android.view.animation.Animation;

import com.ixnevan.customviews.base.OnCompleteListener;
import com.ixnevan.games.songbai.lieng.customviews.ChipBetInfo;

final class ChipAnimationListener implements Animation.AnimationListener {
    final GameChipControllerBaCayGa owner;
    final boolean isLast;
    final long total;
    final OnCompleteListener onDone;
    final ChipBetInfo chip;

    ChipAnimationListener(GameChipControllerBaCayGa gameChipController, boolean isLast, long total, OnCompleteListener onCompleteListener, ChipBetInfo chipBetInfo) {
        this.owner = gameChipController;
        this.isLast = isLast;
        this.total = total;
        this.onDone = onCompleteListener;
        this.chip = chipBetInfo;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.owner.chipWrapper.post(new ChipArrivedTask(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
