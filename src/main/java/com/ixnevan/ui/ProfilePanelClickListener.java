/*
 * Passes the click straight to the lobby's showProfilePanel and ignores the clicked view.
 */
package com.ixnevan.ui;

import android.view.View;

/**
 * Shows the user's profile panel.
 */
final class ProfilePanelClickListener implements View.OnClickListener {
	final BaseLobby lobby;

	ProfilePanelClickListener(BaseLobby lobby) {
		this.lobby = lobby;
	}

	@Override
	public final void onClick(View v) {
		lobby.showProfilePanel();
	}
}
