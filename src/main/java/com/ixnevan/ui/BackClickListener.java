package com.ixnevan.ui;

import android.view.View;

final class BackClickListener implements View.OnClickListener
{
	final LocationDenyActivity activity;

	BackClickListener(LocationDenyActivity locationDenyActivity)
	{
		activity = locationDenyActivity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.onBackPressed();
	}
}
