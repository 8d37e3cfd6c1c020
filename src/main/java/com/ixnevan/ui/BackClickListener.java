/*
 * Forwards a click on the view it is attached to into the held activity's onBackPressed, so the
 * view acts like the back button.
 */
package com.ixnevan.ui;

import android.app.Activity;
import android.view.View;

final class BackClickListener implements View.OnClickListener
{
	final Activity activity;

	BackClickListener(Activity locationDenyActivity)
	{
		activity = locationDenyActivity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.onBackPressed();
	}
}
