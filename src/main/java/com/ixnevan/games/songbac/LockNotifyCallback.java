/*
 * Used as a completion listener by code that waits on the activity's lock. It wakes one waiting
 * thread.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;

/**
 * OnResultListener that just notifies the lock object.
 */
final class LockNotifyCallback implements OnResultListener {

    final Poker3CardsActivity activity;

    LockNotifyCallback(Poker3CardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult() {
        synchronized (activity.lock) {
            activity.lock.notify();
        }
    }
}
