/*
 * Wakes one thread waiting on the Xam activity's lock once the center-card animation started by
 * DealCardsTask reports its result.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.OnResultListener;

final class NotifyWaitCallback implements OnResultListener
{
    final DealCardsTask task;

    NotifyWaitCallback( DealCardsTask dealcardstask )
    {
        task = dealcardstask;
    }

    @Override
    public final void onResult()
    {
        synchronized ( task.activity.lock )
        {
            task.activity.lock.notify();
        }
    }
}
