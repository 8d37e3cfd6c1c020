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
	public final void onSuccess(final JsonObjectPacket result) throws JSONException {
		BaseLobby.dismissLoading(this.lobby);
		final long money = result.getJsonObject("data").getLong("money");
		this.lobby.app.getUser().cash = money;
		this.lobby.runOnUiThread(new MoneyUpdateRunnable(this, money));
		if (((BaseLobby)this.lobby).profilePanelNew != null) {
			((BaseLobby)this.lobby).profilePanelNew.setCash(money);
		}
	}
	
	@Override
	public final void onFail(final String er, final int sv, final String sig) {
	}
	
	@Override
	public final void onError(final String er, final int sv) {
	}
}
