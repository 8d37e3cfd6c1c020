/*
 * Creates a seat for a player who joins while no round is in progress, then removes the
 * placeholder at that seat's number. A join during a round is only logged.
 */
package com.ixnevan.games;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.utils.Logger;

final class PlayerJoinRunnable implements Runnable
{

	final GameActivity activity;
	final boolean inRound;
	final JSONArray playerData;

	PlayerJoinRunnable(GameActivity activity, boolean inRound,
			JSONArray playerData)
	{
		this.activity = activity;
		this.inRound = inRound;
		this.playerData = playerData;
	}

	@Override
	public final void run()
	{

		try
		{
			if (this.inRound)
			{
				Logger.error(getClass().getName(), "Inround @ SBI2playerJoinIntoTable");
			}
			else
			{
				String str;
				try
				{
					// Index 5 is optional. If it cannot be read, the text of an empty JSON object
					// is used instead.
					str = playerData.getString(5);
				}
				catch (JSONException ignored)
				{
					str = "{}";
				}

				// Index 2 fills both long arguments, and indices 1, 3 and 4 fill the rest. If any
				// of these is unreadable, the seat is not created and the trace is printed.
				SeatGeneral seat = activity.createSeat(
								playerData.getString(1),
								playerData.getLong(2),
								playerData.getLong(2),
								playerData.getInt(3),
								playerData.getString(4),
								str,
								false);

				activity.seatHolderView.removeSeatHolder(seat.seatNumber);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
