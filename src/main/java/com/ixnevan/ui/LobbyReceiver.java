/*
 * Broadcast receiver that calls the lobby's onLobbyReady for any intent delivered to it, ignoring
 * the intent's action and extras.
 */
package com.ixnevan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LobbyReceiver extends BroadcastReceiver {
	final BaseLobby lobby;

	LobbyReceiver(final BaseLobby lobby) {
		super();
		this.lobby = lobby;
	}

	@Override
	public final void onReceive(final Context ctx, final Intent intent) {
		this.lobby.onLobbyReady();
	}
}
