/*
 * Posted task that calls notifyDataSetChanged on a gallery option adapter, so the gallery redraws
 * its items from the adapter's current data.
 */
package com.ixnevan.ui;

import com.ixnevan.customviews.gallery.adapter.OptionAdapter;

final class NotifyAdapterRunnable implements Runnable
{
	final OptionAdapter adapter;
	final LobbyActivity_v2 activity;

	NotifyAdapterRunnable(LobbyActivity_v2 lobbyActivity_v2, OptionAdapter optionAdapter)
	{
		activity = lobbyActivity_v2;
		adapter = optionAdapter;
	}

	@Override
	public final void run()
	{
		adapter.notifyDataSetChanged();
	}
}
