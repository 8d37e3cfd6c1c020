/*
 * On click, calls ApiClient.requestLanguage with "vi" and a LanguageChangeCallback bound to the
 * loading activity.
 */
package com.ixnevan.ui;

import android.view.View;

import com.ixnevan.net.http.ApiClient;
import com.ixnevan.us.account.language.LanguageChangeCallback;

final class ViLanguageClickListener implements View.OnClickListener
{
	final LoadingActivity activity;
	
	ViLanguageClickListener(LoadingActivity loadingActivity)
	{
		activity = loadingActivity;
	}

	@Override
	public final void onClick(View v)
	{
		ApiClient.requestLanguage(new LanguageChangeCallback(activity), "vi");
	}
}
