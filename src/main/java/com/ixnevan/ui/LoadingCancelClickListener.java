/*
 * On click, asks the loading activity to show its change-IP dialog.
 */
package com.ixnevan.ui;

import android.view.View;

final class LoadingCancelClickListener implements View.OnClickListener
{
	final LoadingActivity activity;
	
	LoadingCancelClickListener(LoadingActivity loadingActivity)
	{
		activity = loadingActivity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.showChangeIpDialog();
	}
}
