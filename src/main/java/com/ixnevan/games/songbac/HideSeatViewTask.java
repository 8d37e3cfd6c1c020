/*
 * Sets the seat's animated view to GONE (8) once its animation has ended.
 */
package com.ixnevan.games.songbac;

final class HideSeatViewTask implements Runnable {
	
    final SeatAnimationListener owner;

    HideSeatViewTask(SeatAnimationListener owner) {
		this.owner = owner;
	}
	public final void run() {
        owner.seat.animatedView.setVisibility(8);
	}

}
