/*
 * Listens to the animation that moves one seat's chip to the total view. When it ends, it posts a
 * ChipMoveEndTask to chipWrapper, which sets the total, fires the completion listener and removes
 * the chip. Start and repeat events are ignored.
 */
package com.ixnevan.games.songbaibj.bacayga.customviews;

import android.view.animation.Animation;

import com.ixnevan.customviews.base.OnCompleteListener;
import com.ixnevan.games.songbai.lieng.customviews.ChipBetInfo;

final class ChipMoveAnimationListener implements Animation.AnimationListener {
    final GameChipControllerBaCayGa owner;
    final ChipBetInfo chip;
    final OnCompleteListener onDone;

    ChipMoveAnimationListener(GameChipControllerBaCayGa gameChipController, ChipBetInfo chipBetInfo, OnCompleteListener onCompleteListener) {
        this.owner = gameChipController;
        this.chip = chipBetInfo;
        this.onDone = onCompleteListener;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.owner.chipWrapper.post(new ChipMoveEndTask(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
