package com.ixnevan.ui;

import android.view.View;

/**
 * Keeps touches on the profile panel from reaching the lobby below it.
 */
final class ProfilePanelNewClickListener implements View.OnClickListener {
	final BaseLobby lobby;

	ProfilePanelNewClickListener(BaseLobby lobby) {
		this.lobby = lobby;
	}

	/**
	 * Left empty because having a listener at all makes the panel consume the click.
	 */
	@Override
	public final void onClick(View v) {
	}
}
