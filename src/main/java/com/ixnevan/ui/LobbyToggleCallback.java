/*
 * Runs when the filter menu closes. It flips the select-table button back and copies the
 * empty-table and full-table switches into the activity's filter flags. It then hides the list
 * with the dismiss animation, shows the loading view and reloads the room list.
 */
package com.ixnevan.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.ixnevan.customviews.v2.MenuDismissCallback;

final class LobbyToggleCallback implements MenuDismissCallback
{
	final LobbyActivity_v2 activity;

	LobbyToggleCallback(LobbyActivity_v2 lobbyActivity_v2)
	{
		activity = lobbyActivity_v2;
	}

	@Override
	public final void onMenuDismissed()
	{
		// Flipping here undoes the selection that ToggleFilterClickListener set when it opened the
		// menu.
		activity.selectTableButton.setSelected(!activity.selectTableButton.isSelected());
		// The flags must be copied before loadRoomList so that the reload sees the new values.
		activity.filterEmptyTables = activity.emptyTableFilter.isOn();
		activity.filterFullTables = activity.fullTableFilter.isOn();
		activity.tableListScroll.setVisibility(View.GONE);
		activity.tableListScroll.startAnimation(
				AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.dialog_dismiss));
		activity.findViewById(R.id.lobby_loading).setVisibility(View.VISIBLE);
		activity.loadRoomList();
	}
}
