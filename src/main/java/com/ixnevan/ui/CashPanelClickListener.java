/*
 * Each click on the panel calls the lobby's goToLogin, which decides where it leads.
 */
package com.ixnevan.ui;

import android.view.View;

/**
 * Opens the buy-chips screens.
 */
final class CashPanelClickListener implements View.OnClickListener {
	final BaseLobby lobby;

	CashPanelClickListener(BaseLobby lobby) {
		this.lobby = lobby;
	}

	@Override
	public final void onClick(View v) {
		lobby.goToLogin();
	}
}
