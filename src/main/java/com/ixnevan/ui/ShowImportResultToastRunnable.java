/*
 * Shows element 0 of the invite reply array as a short toast. The context is reached through three
 * levels: the import callback, the game runnable and the game callback lead to the activity.
 * Failures are logged and swallowed.
 */
package com.ixnevan.ui;

import android.widget.Toast;

import com.ixnevan.utils.Logger;

import org.json.JSONArray;

/**
 * Shows the server's message about the invitation.
 */
final class ShowImportResultToastRunnable implements Runnable
{
	final ContactImportCallback callback;
	final JSONArray array;

	ShowImportResultToastRunnable(ContactImportCallback callback, JSONArray array)
	{
		this.callback = callback;
		this.array = array;
	}

	@Override
	public final void run()
	{
		try {
			Toast.makeText(callback.callback.callback.activity.getApplicationContext(), array.getString(0), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Logger.error(getClass().getName(), "Error:" + e.getMessage(), e);
		}
	}
}
