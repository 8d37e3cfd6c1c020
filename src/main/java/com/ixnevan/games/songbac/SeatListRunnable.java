/*
 * Lays out the received seats in the picker dialog. It hides the loading view, then either shows
 * the empty label or appends the seat count to the title. In the second case it adds one
 * SongBacSeat per item in a three-column grid.
 */
package com.ixnevan.games.songbac;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixnevan.object.ExpiringItem;

final class SeatListRunnable implements Runnable{

    final SeatListCallback owner;
    final ExpiringItem[] seats;
    final int seatWidth;
    final int seatHeight;
    final int marginLeft;
    final int horizontalGap;
    final int marginTop;

    SeatListRunnable(SeatListCallback owner, ExpiringItem[] seats, int seatWidth, int seatHeight, int marginLeft, int horizontalGap, int marginTop){
        this.owner=owner;
        this.seats=seats;
        this.seatWidth=seatWidth;
        this.seatHeight=seatHeight;
        this.marginLeft=marginLeft;
        this.horizontalGap=horizontalGap;
        this.marginTop=marginTop;
    }

    @Override
    public final void run(){
        this.owner.loadingView.setVisibility(View.GONE);
        if(this.seats.length == 0)
            this.owner.emptyView.setVisibility(View.VISIBLE);
        else{
            // The count is appended to the existing title text, e.g. "Seats" with 4 items becomes
            // "Seats (4)".
            this.owner.titleView.setText(this.owner.titleView.getText().toString() + " (" + this.seats.length + ")");
            for(int i=0; i < this.seats.length; i++){
                // Each seat gets a new SeatSelectedCallback that is also stored in the activity's
                // seatSelectCallback, so after the loop that field holds the last seat's callback.
                SongBacSeat seat=(SongBacSeat) this.owner.activity.addPlayerWithSeat(this.seats[i].name, this.seats[i].money, this.seats[i].avatar, this.owner.activity.seatSelectCallback=new SeatSelectedCallback(this));
                // Each seat goes in column i % 3 and row i / 3. For i = 4, left is marginLeft + 1
                // × (seatWidth + horizontalGap) and top is marginTop + 1 × (seatHeight +
                // marginTop).
                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(this.seatWidth, this.seatHeight);
                // three seats per row
                params.setMargins(this.marginLeft + i % 3 * (this.seatWidth + this.horizontalGap), this.marginTop + i / 3 * (this.seatHeight + this.marginTop), 0, 0);
                seat.setLayoutParams(params);
                this.owner.seatContainer.addView(seat);
            }
        }
    }
}
