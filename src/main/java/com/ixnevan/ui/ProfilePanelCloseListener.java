package com.ixnevan.ui;

import com.ixnevan.us.profile.ProfileListener;

/**
 * Profile panel actions in the lobby: the own avatar opens the change-avatar dialog;
 * kicking and gifts belong to the game tables.
 */
final class ProfilePanelCloseListener implements ProfileListener {
	final BaseLobby lobby;

	ProfilePanelCloseListener(BaseLobby lobby) {
		this.lobby = lobby;
	}

	/**
	 * Selecting a user and "previous" do nothing in the lobby.
	 */
	@Override
	public final void onSelect(String username) {
	}

	@Override
	public final void onPreviousClick() {
	}

	/**
	 * Only "next" acts here, and it shows a freshly created extra dialog each time.
	 */
	@Override
	public final void onNextClick() {
		lobby.createExtraDialog().show();
	}
}
