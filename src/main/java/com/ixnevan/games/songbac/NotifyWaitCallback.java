/*
 * On finish, wakes one thread waiting on the activity's lock; notify must run inside the
 * synchronized block, or Java throws IllegalMonitorStateException.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnFinishListener;

final class NotifyWaitCallback implements OnFinishListener {
    final Poker3CardsActivity activity;

    NotifyWaitCallback(Poker3CardsActivity poker3CardsActivity) {
        activity = poker3CardsActivity;
    }

    @Override
    public final void onFinish() {
        synchronized (activity.lock) {
            activity.lock.notify();
        }
    }
}
