/*
 * Applies a result packet to the current user's seat. It reads the "ok" array, passes the integer
 * at index 0 to the activity as the user's new player state, then moves the BaCay action controls
 * to state 504. A JSON error while reading is logged and not rethrown.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.bacayv2.customviews.GameActionControlsBaCay;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

final class BaCayResultUpdater implements Runnable
{
	final BaCayv2Activity activity;
	final JsonObjectPacket response;
	final boolean flag;

	BaCayResultUpdater(final BaCayv2Activity activity, final JsonObjectPacket response)
	{
		this.activity = activity;
		this.response = response;
		flag = true;
	}

	@Override
	public void run()
	{
		try
		{
			// Seats are keyed by user name. When the current user has no seat, the packet is
			// ignored.
			SeatGeneral seat = activity.seats.get(activity.app.getCurrentUser().name);
			if (seat == null)
			{
				return;
			}
			JSONArray jsonArray = response.getJsonArray("ok");
			if (flag)
			{
				@SuppressWarnings("unused")
				long matchId = jsonArray.getLong(0);
			}
			String userId = activity.app.getCurrentUser().name;
			// getString(1) throws when index 1 is absent, so a one-element array aborts here,
			// before the state change or the controls update.
			int state = jsonArray.getInt(0);
			jsonArray.getString(1);
			activity.onPlayerStateChanged(userId, state);
			((GameActionControlsBaCay)activity.actionControls).setState(504);
		} catch (JSONException e)
		{
			Logger.error("BCActivity", "Error:" + e.getMessage(), e);
		}

	}
}
