/*
 * Starts the seat's fade-in animation on a card group after an animation ends, unless the seat is
 * disabled. A XitoSeat fades in its card-show group; any other seat fades in its card-hide group.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import android.view.animation.Animation;

import com.ixnevan.games.songbai.xito.customviews.XitoSeat;

final class LiengSeatHideAnimListener implements Animation.AnimationListener
{
	final LiengSeat seat;

	LiengSeatHideAnimListener(LiengSeat liengseat)
	{
		seat = liengseat;
	}

	public final void onAnimationEnd(Animation animation)
	{
		if (!seat.isDisabled)
        {
			if (seat instanceof XitoSeat)
			{
				seat.cardShowGroup.startAnimation(seat.fadeInAnimation);
			} else
			{
				seat.cardHideGroup.startAnimation(seat.fadeInAnimation);
			}
        }
	}

	public final void onAnimationRepeat(Animation animation)
	{
	}

	public final void onAnimationStart(Animation animation)
	{
	}
}
