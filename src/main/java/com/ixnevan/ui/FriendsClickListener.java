/*
 * View click handler that forwards to the lobby's openFriendList; it holds only a reference to the
 * lobby.
 */
package com.ixnevan.ui;

import android.view.View;

/**
 * Opens the friend list.
 */
final class FriendsClickListener implements View.OnClickListener {
	final BaseLobby lobby;

	FriendsClickListener(BaseLobby lobby) {
		this.lobby = lobby;
	}

	@Override
	public final void onClick(View v) {
		lobby.openFriendList();
	}
}
