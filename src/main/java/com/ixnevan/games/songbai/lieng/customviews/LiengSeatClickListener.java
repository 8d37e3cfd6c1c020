/*
 * Forwards a click on a view to the seat's avatar listener, passing this seat as the selected one.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import android.view.View;

final class LiengSeatClickListener implements View.OnClickListener
{
	final LiengSeat seat;

	LiengSeatClickListener(LiengSeat liengseat)
	{
		seat = liengseat;
	}

	public final void onClick(View view)
	{
		seat.avatarListener.onSeatSelected(seat);
	}
}
