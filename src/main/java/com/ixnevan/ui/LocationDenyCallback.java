/*
 * Date-selection listener that forwards the chosen value, together with the activity's current
 * selectedDay, to fetchResults on the location-deny activity.
 */
package com.ixnevan.ui;

import com.ixnevan.games.lottery.customviews.DateSelectListener;

final class LocationDenyCallback implements DateSelectListener
{
	final LocationDenyActivity activity;
	
	LocationDenyCallback(LocationDenyActivity locationDenyActivity)
	{
		activity = locationDenyActivity;
	}

	@Override
	public final void onSelect(long timeElapsed)
	{
		activity.fetchResults(activity.selectedDay, timeElapsed);
	}
}
