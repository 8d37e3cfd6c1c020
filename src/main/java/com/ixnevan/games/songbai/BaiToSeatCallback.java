package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.OnCompleteListener;

abstract class BaiToSeatCallback implements OnCompleteListener
{
    final BaiCaoActivity activity;
    public int seatIndex;

    public BaiToSeatCallback(BaiCaoActivity activity, int seatIndex)
    {
        this.activity = activity;
        this.seatIndex = seatIndex;
    }
}
