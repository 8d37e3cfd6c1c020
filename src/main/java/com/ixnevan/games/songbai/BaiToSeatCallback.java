/*
 * Abstract OnResultListener base that holds a BaiCaoActivity and a public, mutable seat index for
 * subclasses to use in onResult.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.OnResultListener;

abstract class BaiToSeatCallback implements OnResultListener
{
    final BaiCaoActivity activity;
    public int seatIndex;

    public BaiToSeatCallback(BaiCaoActivity activity, int seatIndex)
    {
        this.activity = activity;
        this.seatIndex = seatIndex;
    }
}
