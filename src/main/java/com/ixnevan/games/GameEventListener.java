/*
 * Adapts network callbacks for game requests. Every outcome hides the loading indicator, a
 * response is passed to the UI thread for onGamePacket, and a two-argument error is also shown to
 * the player.
 */
package com.ixnevan.games;

import com.ixnevan.net.RequestCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class GameEventListener extends RequestCallback {
	final GameActivity activity;

	GameEventListener(GameActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; this only delegates to the one-argument constructor.
	 */
	GameEventListener(GameActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public final void onResponse(final JsonObjectPacket data) {
		activity.setLoadingVisible(false);
		activity.runOnUiThread(new GameEventRunnable(this, data));
	}

	@Override
	public final void onError(String data, int code) {
		activity.showErrorMessage(data, code);
		activity.setLoadingVisible(false);
	}

	@Override
	public final void onError(String data, int code, String detail) {
		activity.setLoadingVisible(false);
	}
}
