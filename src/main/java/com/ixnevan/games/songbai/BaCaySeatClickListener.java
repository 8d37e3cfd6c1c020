/*
 * Click listener bound to one seat that asks BaCayv2Activity to open its shop for that seat; the
 * clicked view itself is not used.
 */
package com.ixnevan.games.songbai;

import android.view.View;

import com.ixnevan.customviews.SeatGeneral;

final class BaCaySeatClickListener implements View.OnClickListener {

    final BaCayv2Activity activity;

    final SeatGeneral seat;

    BaCaySeatClickListener(final BaCayv2Activity activity, final SeatGeneral seat){
        this.activity = activity;
        this.seat = seat;
    }

    @Override
    public void onClick(final View v) {
        activity.openShop(seat);
    }
}
