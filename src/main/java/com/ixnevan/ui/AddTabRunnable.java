/*
 * Adds a tab layout to the activity's table list container and can follow it with a two-part
 * vertical divider. The divider is a pair of 1 dp wide, full-height views, one dark and one light,
 * both partly transparent.
 */
package com.ixnevan.ui;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

final class AddTabRunnable implements Runnable
{
	final LinearLayout layout;
	final boolean showDivider;
	final LobbyActivity_v2 activity;

	AddTabRunnable(LobbyActivity_v2 lobbyActivity_v2, LinearLayout linearLayout, boolean flag)
	{
		activity = lobbyActivity_v2;
		layout = linearLayout;
		showDivider = flag;
	}

	@Override
	public final void run()
	{
		activity.tableListContainer.addView(layout);
		// The divider views are appended only when showDivider is false; a true flag adds the tab
		// alone.
		if (!showDivider)
		{
			// applyDimension converts 1 dp to pixels for this screen; at a density of 2.0 it
			// returns 2.0f, which the cast turns into 2 px.
			final int width = (int)
					TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
							1,
							activity.getResources().getDisplayMetrics());
			// Both divider views share this same params object.
			final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);

			final View darkDivider = new View(activity.getApplicationContext());
			darkDivider.setBackgroundColor(0x4F000000);
			darkDivider.setLayoutParams(lp);
			activity.tableListContainer.addView(darkDivider);

			final View lightDivider = new View(activity.getApplicationContext());
			lightDivider.setBackgroundColor(0x4FFFFFFF);
			lightDivider.setLayoutParams(lp);
			activity.tableListContainer.addView(lightDivider);
		}
	}
}
