/*
 * Keeps the seat's hidden-card group pulsing: when the fade-in ends, the fade-out starts on the
 * same group.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.animation.Animation;

final class SeatFadeInListener implements Animation.AnimationListener {
	final MauBinhSeat seat;
	SeatFadeInListener(MauBinhSeat seat) {
		this.seat = seat;
	}
	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Setting isDisabled on the seat stops the loop after the current animation ends.
		if(!seat.isDisabled){
			seat.cardHideGroup.startAnimation(seat.fadeOutAnimation);
		}
	}
}
