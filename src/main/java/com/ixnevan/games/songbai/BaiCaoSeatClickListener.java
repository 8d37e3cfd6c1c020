/*
 * Click listener bound to one seat that asks BaiCaoActivity to open its shop for that seat; the
 * clicked view itself is not used.
 */
package com.ixnevan.games.songbai;

import android.view.View;

import com.ixnevan.customviews.SeatGeneral;

final class BaiCaoSeatClickListener implements View.OnClickListener {

    final BaiCaoActivity activity;

    final SeatGeneral seat;

    BaiCaoSeatClickListener(final BaiCaoActivity activity, final SeatGeneral seat){
        this.activity = activity;
        this.seat = seat;
    }

    @Override
    public void onClick(final View v) {
        activity.openShop(seat);
    }
}
