/*
 * Profile panel listener bound to one seat. Previous opens the shop for that seat and select sends
 * a request to the chosen URL; both then close the panel. Next does nothing.
 */
package com.ixnevan.games;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.net.http.ServerRequests;
import com.ixnevan.us.profile.ProfileListener;

final class ProfileUpdateCallback
	implements ProfileListener
{
	final GameActivity activity;
	final SeatGeneral seat;

	ProfileUpdateCallback(GameActivity activity, SeatGeneral seat)
	{
		this.activity = activity;
		this.seat = seat;
	}

	public final void onPreviousClick()
	{
		activity.openShop(this.seat);
		((GameActivity)this.activity).profilePanel.dismiss();
	}

	public final void onSelect(String url)
	{
		// ProfileUpdateServerCallback handles the response; on success it posts the seat refresh.
		ServerRequests.sendStringOtherRequest(new ProfileUpdateServerCallback(
				this), url);
		((GameActivity)this.activity).profilePanel.dismiss();
	}

	@Override
	public final void onNextClick()
	{
	}
}
