/*
 * Shows a text on the current user's seat, which is looked up by user name and cast to BaiToSeat.
 * Nothing happens when the user has no seat.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.BaiToSeat;

final class BaiToSeatMessageRunnable implements Runnable
{
	final BaiToActivity activity;
	final String text;
	BaiToSeatMessageRunnable(final BaiToActivity baiToActivity, final String theMessage)
	{
		activity = baiToActivity;
		text = theMessage;
	}

	@Override
	public final void run()
	{
		BaiToSeat ofSeat = (BaiToSeat) activity.seats.get(activity.app.getCurrentUser().name);
		if (ofSeat != null)
		{
			ofSeat.showMessage(text);
		}
	}
}
