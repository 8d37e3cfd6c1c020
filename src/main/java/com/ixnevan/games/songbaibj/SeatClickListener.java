/*
 * Click listener bound to one seat when it is built; any click opens the activity's shop for that
 * seat, whichever view reports it.
 */
package com.ixnevan.games.songbaibj;

import android.view.View;

import com.ixnevan.customviews.SeatGeneral;

final class SeatClickListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View view) {
        activity.openShop(seat);
    }

    final LiengMauTayActivity activity;
    final SeatGeneral seat;

    SeatClickListener(LiengMauTayActivity liengmautayactivity, SeatGeneral seatgeneral) {
        activity = liengmautayactivity;
        seat = seatgeneral;
    }
}
