/*
 * When a seat's animation ends, posts HideSeatViewTask to the seat's UI handler to hide its
 * animated view. Animation start and repeat are ignored.
 */
package com.ixnevan.games.songbac;

import android.view.animation.Animation;

final class SeatAnimationListener implements Animation.AnimationListener {
	
    final SongBacSeat seat;

    SeatAnimationListener(SongBacSeat seat) {
    	this.seat = seat;
    }

	public final void onAnimationStart(Animation arg0) {
	}
	public final void onAnimationRepeat(Animation arg0) {
	}
	public final void onAnimationEnd(Animation arg0) {
		seat.uiHandler.post(new HideSeatViewTask(this));
	}
}
