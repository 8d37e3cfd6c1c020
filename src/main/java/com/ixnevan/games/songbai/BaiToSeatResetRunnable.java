/*
 * Stops the seat whose id is at position 0 of the pushed array. An unknown id is ignored, and a
 * JSON error only prints its stack trace.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.net2.JsonArrayPacket;

import org.json.JSONException;

final class BaiToSeatResetRunnable implements Runnable
{
	final BaiToActivity activity;
	final JsonArrayPacket response;

	BaiToSeatResetRunnable(final BaiToActivity baiToActivity, final JsonArrayPacket jsonArray)
	{
		activity = baiToActivity;
		response = jsonArray;
	}

	@Override
	public final void run()
	{
		try
		{
			SeatGeneral seat = activity.seats.get(response.getString(0));

			if (seat != null)
				seat.onStop();

		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}
