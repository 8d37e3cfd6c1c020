/*
 * Wakes one thread waiting on the activity's lock when the coin panel animation ends. Start and
 * repeat do nothing, so the waiter resumes only after the whole animation.
 */
package com.ixnevan.games.songbac;

import android.view.animation.Animation;

final class CoinPanelAnimListener implements Animation.AnimationListener {
    final XocDiaActivity activity;

    CoinPanelAnimListener(XocDiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        synchronized (activity.lock) {
            activity.lock.notify();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
