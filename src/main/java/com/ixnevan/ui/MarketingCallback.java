/*
 * Checks the reply's data.content flag; when it is nonzero, sets the shared cash-panel state to
 * highlight and posts a lobby update. A zero flag and both error forms do nothing.
 */
package com.ixnevan.ui;

import com.ixnevan.customviews.UserCashPanel;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

/**
 * Answer of the marketing status ("/cf/Marketing", data.content != 0 when a promotion runs):
 * highlights the cash panel.
 */
final class MarketingCallback implements ResponseCallback {
	final BaseLobby lobby;

	MarketingCallback(BaseLobby lobby) {
		this.lobby = lobby;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		if (packet.getJsonObject("data").getInt("content") != 0) {
			// The field is static, so the value is shared across the process and is not reset
			// here.
			UserCashPanel.DEFAULT_ID = UserCashPanel.STATE_HIGHLIGHT;
			// Posted through the lobby's handler instead of being called directly from the network
			// callback.
			lobby.handler.post(new MarketingHighlightRunnable(lobby));
		}
	}

	@Override
	public final void onError(String message, int code) {
	}

	@Override
	public final void onError(String message, int code, String data) {
	}
}
