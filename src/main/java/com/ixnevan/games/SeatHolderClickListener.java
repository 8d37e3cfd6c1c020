/*
 * Click handler for a seat placeholder. Type 0 selects that seat index and type 1 opens the friend
 * list for it. Any error is logged.
 */
package com.ixnevan.games;

import android.view.View;

import com.ixnevan.utils.Logger;

final class SeatHolderClickListener
	implements View.OnClickListener
{
	final GameActivity activity;
	final int type;
	final int seatIndex;

	SeatHolderClickListener(GameActivity activity, int type, int seatIndex)
	{
		this.activity = activity;
		this.type = type;
		this.seatIndex = seatIndex;
	}

	@Override
	public final void onClick(View view)
	{
		try
		{
			if (this.type == 0)
			{
				activity.selectSeat(this.seatIndex);
			}
			else if (type == 1)
			{
				int currentSeatPostion = -1;
				try
				{
					// The seat index is mapped to a server index based on the current user's seat.
					// If that mapping throws, -1 is passed to the friend list instead.
					currentSeatPostion = activity.toServerIndex(activity.seats
							.get(activity.app.getCurrentUser().name), this.seatIndex);
				}
				catch (Exception e)
				{
					e.printStackTrace();
					currentSeatPostion = -1;
				}
				activity.openFriendList(currentSeatPostion);
			}
		}
		catch (Exception e)
		{
			Logger.error(getClass().getName(),
					"Error@initSeatHolder:" + e.getMessage(), e);
		}
	}
}
