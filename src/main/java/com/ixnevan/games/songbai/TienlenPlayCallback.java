/*
 * Result listener passed to sendCardsToCenter; when the card controller reports a result, it wakes
 * one thread waiting on the activity's lock.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.OnResultListener;

final class TienlenPlayCallback implements OnResultListener {

    TienlenPlayCallback(TienlenPlayTask tienleplaytask)
    {
        super();
        owner = tienleplaytask;
    }

    @Override
    public final void onResult()
    {
        synchronized(owner.activity.lock)
        {
            owner.activity.lock.notify();
        }
    }

    final TienlenPlayTask owner;
}
