/*
 * Click handler bound to one BaiToActivity seat; a click opens the activity's shop for that stored
 * seat, whichever view was clicked.
 */
package com.ixnevan.games.songbai;

import android.view.View;

import com.ixnevan.customviews.SeatGeneral;

final class SeatClickListener implements View.OnClickListener {
    final BaiToActivity activity;
    final SeatGeneral seat;

    SeatClickListener(BaiToActivity baiToActivity, SeatGeneral seatGeneral) {
        activity = baiToActivity;
        seat = seatGeneral;
    }

    @Override
    public final void onClick(View view) {
        activity.openShop(seat);
    }
}
