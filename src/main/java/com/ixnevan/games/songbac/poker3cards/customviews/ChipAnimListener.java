/*
 * Bridges the end of a chip's fly-in animation to cleanup on the controller's handler. It stores
 * the callback, the removal flag, the chip and its owning list, then posts a ChipAnimRunnable that
 * uses them. Start and repeat events are ignored.
 */
package com.ixnevan.games.songbac.poker3cards.customviews;

import android.view.animation.Animation;

import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.games.songbac.customviews.ChipView;

import java.util.ArrayList;

final class ChipAnimListener implements Animation.AnimationListener {
    final OnResultListener callback;
    /**
     * When true, the runnable detaches the chip after the animation. sendChipToBetHolder passes
     * its devMode argument here.
     */
    final boolean animated;
    final ChipView view;
    final ArrayList list;
    final GameChipControllerPoker3Cards cards;

    ChipAnimListener(GameChipControllerPoker3Cards gameChipControllerSongBac, OnResultListener onResultListener, boolean paramBoolean, ChipView chipView, ArrayList list) {
        this.cards = gameChipControllerSongBac;
        this.callback = onResultListener;
        this.animated = paramBoolean;
        this.view = chipView;
        this.list = list;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.cards.handler.post(new ChipAnimRunnable(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
