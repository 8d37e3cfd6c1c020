package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

/**
 * The reply to the card the user's turn begins with (PHM 5); a refusal is shown as a notice.
 */
final class ShowTurnCallback implements ResponseCallback {
	final PhomActivity activity;

	ShowTurnCallback(PhomActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) {
	}

	@Override
	public final void onError(String message, int code) {
		activity.showNotice(message);
	}

	@Override
	public final void onError(String message, int code, String detail) {
	}
}
