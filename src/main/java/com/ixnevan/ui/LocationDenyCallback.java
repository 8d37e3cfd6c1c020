package com.ixnevan.ui;

import com.ixnevan.games.lottery.customviews.CountdownListener;

final class LocationDenyCallback implements CountdownListener
{
	final LocationDenyActivity activity;
	
	LocationDenyCallback(LocationDenyActivity locationDenyActivity)
	{
		activity = locationDenyActivity;
	}

	@Override
	public final void onTick(long timeElapsed)
	{
		activity.fetchResults(activity.selectedDay, timeElapsed);
	}
}
