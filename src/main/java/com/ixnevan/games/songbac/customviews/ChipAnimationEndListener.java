/*
 * Watches a chip animation. When it ends, the stored result callback is posted to the chip
 * controller's handler through ChipCallbackRunnable instead of being called inline.
 */
package com.ixnevan.games.songbac.customviews;

import android.view.animation.Animation;

import com.ixnevan.customviews.base.OnResultListener;

final class ChipAnimationEndListener implements Animation.AnimationListener {
    final GameChipControllerSongBac chipController;
    final OnResultListener          callback;

    ChipAnimationEndListener(GameChipControllerSongBac chipController, OnResultListener callback) {
        this.chipController = chipController;
        this.callback = callback;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // A null callback means nothing waits on this animation, so no runnable is posted.
        if (this.callback != null) {
            this.chipController.handler.post(new ChipCallbackRunnable(this));
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
