/*
 * When a chip's hide animation ends, calls the optional result callback straight away and then
 * sets the chip view GONE. ChipAnimationEndListener, by contrast, posts its callback to a handler.
 */
package com.ixnevan.games.songbac.customviews;

import android.view.View;
import android.view.animation.Animation;

import com.ixnevan.customviews.base.OnResultListener;

final class ChipHideAnimationListener implements Animation.AnimationListener {
    final GameChipControllerSongBac chipController;
    final OnResultListener          callback;
    final ChipView                 chipView;

    ChipHideAnimationListener(GameChipControllerSongBac chipController, OnResultListener callback, ChipView chipView) {
        this.chipController = chipController;
        this.callback = callback;
        this.chipView = chipView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (this.callback != null) {
            this.callback.onResult();
        }
        // The chip is hidden even when no callback was given. GONE also frees the space it took in
        // the layout.
        this.chipView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
