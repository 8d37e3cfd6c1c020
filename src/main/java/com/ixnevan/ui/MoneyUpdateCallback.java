/*
 * Applies a balance refresh: it hides the loading indicator, stores data.money on the current
 * user, posts onMoneyChanged to the UI thread, and updates the profile panel if one exists.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class MoneyUpdateCallback implements ResponseCallback {
	final BaseLobby lobby;
	
	MoneyUpdateCallback(final BaseLobby lobby) {
		this.lobby = lobby;
	}
	
	@Override
	public final void onResponse(final JsonObjectPacket result) throws JSONException {
		this.lobby.setLoadingVisible(false);
		final long money = result.getJsonObject("data").getLong("money");
		this.lobby.app.getCurrentUser().money = money;
		this.lobby.runOnUiThread(new MoneyUpdateRunnable(this, money));
		// updateMoney is called directly on the calling thread, unlike onMoneyChanged; the null
		// check covers a lobby whose profile panel has not been created.
		if (((BaseLobby)this.lobby).profilePanelNew != null) {
			((BaseLobby)this.lobby).profilePanelNew.updateMoney(money);
		}
	}
	
	@Override
	public final void onError(final String er, final int sv, final String sig) {
	}
	
	@Override
	public final void onError(final String er, final int sv) {
	}
}
