/*
 * Click handler tied to one SeatGeneral: a click opens the activity's shop for that seat. Each
 * seat therefore needs its own listener instance.
 */
package com.ixnevan.games.songbac;

import android.view.View;

import com.ixnevan.customviews.SeatGeneral;

final class GeneralSeatClickListener implements View.OnClickListener{

    final SongBacActivity activity;
    final SeatGeneral seat;

    GeneralSeatClickListener(SongBacActivity activity, SeatGeneral seat){
        this.activity=activity;
        this.seat=seat;
    }

    @Override public final void onClick(View view){
        this.activity.openShop(this.seat);
    }
}
