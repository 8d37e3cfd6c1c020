/*
 * Opens the loading screen's help dialog when the attached view is clicked.
 */
package com.ixnevan.ui;

import android.view.View;

final class LoadingActionClickListener implements View.OnClickListener
{
	final LoadingActivity activity;
	
	LoadingActionClickListener(LoadingActivity loadingActivity)
	{
		activity = loadingActivity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.showHelpDialog();
	}
}
