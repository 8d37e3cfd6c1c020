/*
 * Ends a chip's fly-out. When the animation finishes it notifies the callback and hides the chip,
 * then posts a ChipHideRunnable so the view is detached on a later pass rather than inside the
 * animation callback.
 */
package com.ixnevan.games.songbac.poker3cards.customviews;

import android.view.View;
import android.view.animation.Animation;

import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.games.songbac.customviews.ChipView;

final class ChipHideListener implements Animation.AnimationListener {
    final GameChipControllerPoker3Cards cards;
    final ChipView chipView;
    final OnResultListener callback;

    ChipHideListener(GameChipControllerPoker3Cards gameChipControllerSongBac, OnResultListener onResultListener, ChipView chipView) {
        this.cards = gameChipControllerSongBac;
        this.callback = onResultListener;
        this.chipView = chipView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (this.callback != null) {
            this.callback.onResult();
        }
        // Hiding first keeps the chip from showing at its old spot between the animation's end and
        // the posted removal.
        this.chipView.setVisibility(View.GONE);
        cards.post(new ChipHideRunnable(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
