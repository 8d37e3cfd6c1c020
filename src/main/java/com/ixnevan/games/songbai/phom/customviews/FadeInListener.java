package com.ixnevan.games.songbai.phom.customviews;

import android.view.animation.Animation;

/**
 * Fades the discarded cards out again after they faded in, while the seat waits for its turn.
 */
final class FadeInListener implements Animation.AnimationListener {
	final PhomSeat seat;

	FadeInListener(PhomSeat seat) {
		this.seat = seat;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The isDisabled check runs at every end, so disabling the seat ends the cycle.
		if (!seat.isDisabled) {
			// The seat's fadeInAnimation is started again on the discard row.
			seat.discardRow.startAnimation(seat.fadeInAnimation);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
