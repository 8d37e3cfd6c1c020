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
        synchronized(owner.activity.animationLock)
        {
            owner.activity.animationLock.notify();
        }
    }

    final TienlenPlayTask owner;
}
