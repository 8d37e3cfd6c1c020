/*
 * Completion callback for DealInitialCards. Its onResult is empty, so finishing card preparation
 * triggers no further step.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;

final class NoOpCardCallback implements OnResultListener {
    final DealInitialCards runnable;

    NoOpCardCallback(DealInitialCards dealInitialCards) {
        this.runnable = dealInitialCards;
    }

    @Override
    public final void onResult() {
    }
}
