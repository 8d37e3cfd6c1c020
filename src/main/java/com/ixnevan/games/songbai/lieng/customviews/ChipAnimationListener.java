/*
 * Animation listener set on the chip translate animation started by
 * GameChipControllerLieng.placeColoredChip; it ignores start and repeat events and handles only
 * the end event.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import android.view.animation.Animation;

/**
 * Animation listener to play a chip betting animation
 */
final class ChipAnimationListener implements Animation.AnimationListener {

    /**
     * Owner view
     */
    final GameChipControllerLieng chipController;

    /**
     * Animation callback
     */
    final LiengChipMarker callback;

    /**
     * Takes only the owning controller. The final callback field is set to null here and cannot
     * change afterward.
     */
    ChipAnimationListener(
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
