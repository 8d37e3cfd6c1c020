/*
 * Flip-end callback tied to a LiengSeat whose onFlipEnd does nothing.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import com.ixnevan.customviews.game.FlipEndCallback;

final class LiengSeatEmptyCallback implements FlipEndCallback 
{
	final LiengSeat seat;

	LiengSeatEmptyCallback(LiengSeat liengseat)
	{
		seat = liengseat;
	}

	public final void onFlipEnd()
	{
	}
}
