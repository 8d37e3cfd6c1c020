/*
 * Completion callback for the last chip move in AnimateWinnerChips. Its onResult is empty, so that
 * move ends with no follow-up step.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;

final class NoOpChipCallback implements OnResultListener {
    final AnimateWinnerChips runnable;

    NoOpChipCallback(AnimateWinnerChips animateWinnerChips) {
        this.runnable = animateWinnerChips;
    }

    @Override
    public final void onResult() {
    }
}
