/*
 * Animation listener set on the chip translate animation started by
 * GameChipControllerLieng.placeChip; it ignores start and repeat events and looks only at the end
 * event.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import android.view.animation.Animation;

/**
 * Single chip animation listener
 */
final class SingleChipAnimationListener implements Animation.AnimationListener {

    /**
     * Owner view
     */
    final GameChipControllerLieng chipController;

    /**
     * Animation callback
     */
    final LiengChipMarker callback;

    /**
     * Takes only the owning controller. The final callback field is set to null here and cannot be
     * changed later.
     */
    SingleChipAnimationListener(
            GameChipControllerLieng chipController) {
        this.chipController = chipController;
        this.callback = null;
    }

    @Override
    public final void onAnimationStart(Animation _1) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (callback != null) {
            LiengChipMarker marker = callback;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation _1) {
    }
}
