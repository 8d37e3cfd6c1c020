/*
 * When the animation it listens to ends, starts the seat's fade-in animation on hideGroup unless
 * the seat is disabled; start and repeat events do nothing.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

import android.view.animation.Animation;

final class SeatPlayAnimationListener implements Animation.AnimationListener {
	
	final TienlenSeat seat;
	
	SeatPlayAnimationListener(TienlenSeat seat) {
		this.seat = seat;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		if(!seat.isDisabled)
			seat.hideGroup.startAnimation(seat.fadeInAnimation);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
