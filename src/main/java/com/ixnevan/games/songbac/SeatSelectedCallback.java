/*
 * When a seat in the picker is chosen, it passes the seat to onLocalSeatSelected and then
 * dismisses the picker dialog. A null seat is ignored and the dialog stays open.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.SeatSelectCallback;

final class SeatSelectedCallback implements SeatSelectCallback{

    final SeatListRunnable owner;

    SeatSelectedCallback(SeatListRunnable owner){
        this.owner=owner;
    }

    @Override public void onSeatSelected(SeatGeneral seat){
        if(seat != null){
            this.owner.owner.activity.onLocalSeatSelected(seat);
            this.owner.owner.dialog.dismiss();
        }
    }
}
