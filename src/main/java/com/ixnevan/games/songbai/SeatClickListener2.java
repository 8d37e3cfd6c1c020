/*
 * Opens the shop for the seat given at construction, whichever view is clicked.
 */
package com.ixnevan.games.songbai;

import android.view.View;

import com.ixnevan.customviews.SeatGeneral;

final class SeatClickListener2 implements View.OnClickListener{
	final ChuongActivity activity;
	final SeatGeneral seat;
	
	SeatClickListener2(ChuongActivity paramChuongActivity, SeatGeneral paramSeatGeneral){
	    this.activity = paramChuongActivity;
	    this.seat = paramSeatGeneral;
	}
	@Override
	public void onClick(View v) {
		this.activity.openShop(this.seat);
	}
}
