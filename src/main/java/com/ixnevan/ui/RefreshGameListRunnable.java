/*
 * Refreshes the lobby when run. If the gallery is not on its first item, it resets and redraws the
 * adapter's items. If it is, and the server connection is up, it swaps the list for the loading
 * view and reloads the rooms.
 */
package com.ixnevan.ui;

import android.view.View;

import com.ixnevan.customviews.gallery.adapter.OptionAdapter;
import com.ixnevan.net.ServerConnection;

final class RefreshGameListRunnable implements Runnable
{
	final LobbyActivity_v2 activity;

	RefreshGameListRunnable(LobbyActivity_v2 lobbyActivity_v2)
	{
		activity = lobbyActivity_v2;
	}

	@Override
	public final void run()
	{
		if (activity.gallery.getSelectedItemPosition() != 0)
		{
			((OptionAdapter) activity.gallery.getAdapter()).resetItems();
			((OptionAdapter) activity.gallery.getAdapter()).notifyDataSetChanged();
		}
		else if (ServerConnection.getInstance().isConnected())
		{
			activity.tableListScroll.setVisibility(View.GONE);
			activity.findViewById(R.id.lobby_loading).setVisibility(View.VISIBLE);
			activity.loadRoomList();
		}
	}
}
