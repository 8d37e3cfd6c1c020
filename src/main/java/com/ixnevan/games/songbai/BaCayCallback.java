/*
 * Passes a seat response to BaCayv2Activity.showSeatMessage and turns errors into an on-screen
 * error message.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class BaCayCallback implements ResponseCallback {
	final BaCayv2Activity king;

	BaCayCallback(BaCayv2Activity activity) {
		king = activity;
	}

	@Override
	public void onResponse(JsonObjectPacket packet) {
		king.showSeatMessage(packet);
	}

	/**
	 * Shows the error only while the activity's isActive flag is set, unlike the two-argument
	 * overload below.
	 */
	@Override
	public void onError(String message, int code, String detail) {
		if(king.isActive) {
			king.showErrorMessage(message, code);
		}

	}

	@Override
	public void onError(String message, int code) {
		king.showErrorMessage(message, code);
	}
}
