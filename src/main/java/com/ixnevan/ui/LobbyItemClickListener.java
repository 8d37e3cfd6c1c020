/*
 * Item click listener that passes the clicked row view to the lobby's static showTableHint; the
 * position and id arguments are not used.
 */
package com.ixnevan.ui;

import android.view.View;
import android.widget.AdapterView;

final class LobbyItemClickListener implements AdapterView.OnItemClickListener
{
	final LobbyActivity_v2 activity;

	LobbyItemClickListener(LobbyActivity_v2 lobbyActivity_v2)
	{
		activity = lobbyActivity_v2;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{
		LobbyActivity_v2.showTableHint(activity, arg1);
	}
}
