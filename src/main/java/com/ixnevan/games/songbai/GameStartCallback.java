/*
 * Routes the reply to a Mậu binh round start: a success goes to the activity's deal handler, and a
 * two-argument error goes to its error display.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

/**
 * The reply to the start of a Mậu binh round: the deal.
 */
final class GameStartCallback extends com.ixnevan.net.RequestCallback {
	final MauBinhActivity activity;

	GameStartCallback(MauBinhActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		MauBinhActivity.handleDealResponse(activity, packet);
	}

	@Override
	public final void onError(String message, int code) {
		activity.showErrorMessage(message, code);
	}

	/**
	 * This error form, with a detail string, shows nothing to the user.
	 */
	@Override
	public final void onError(String message, int code, String detail) {
	}
}
