/*
 * Completion listener passed with the single-chip bet animation; it holds its task, and the end of
 * the animation starts no further step.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;

final class ChipAnimCallback implements OnResultListener {
    final ChipResultAnimTask task;

    ChipAnimCallback(ChipResultAnimTask chipResultAnimTask) {
        task = chipResultAnimTask;
    }

    @Override
    public final void onResult() {
    }
}
