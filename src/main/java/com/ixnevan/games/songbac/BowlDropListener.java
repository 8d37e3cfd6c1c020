/*
 * When the bowl-drop animation ends, this shows the bowl, hides every coin view and wakes one
 * thread waiting on the activity's lock, so code blocked there can move on to its next stage.
 */
package com.ixnevan.games.songbac;

import android.view.View;
import android.view.animation.Animation;

final class BowlDropListener implements Animation.AnimationListener {

    final XocDiaActivity activity;

    BowlDropListener(XocDiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.bowlImage.setVisibility(View.VISIBLE);
        for (int i = 0; i < activity.coinViews.length; i++) {
            activity.coinViews[i].setVisibility(View.GONE);
        }
        // notify must be called while holding the lock's monitor, or it throws
        // IllegalMonitorStateException. Only one waiter is woken.
        synchronized (activity.lock) {
            activity.lock.notify();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}

}
