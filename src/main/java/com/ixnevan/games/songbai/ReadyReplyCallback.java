package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

/**
 * The reply to the user's ready or not-ready request at a Mậu binh table.
 */
final class ReadyReplyCallback implements ResponseCallback {
	final MauBinhActivity activity;

	ReadyReplyCallback(MauBinhActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		// The "ok" array of the reply is posted as the update of the table.
		MauBinhActivity.postArrayUpdate(activity, packet.getJsonArray("ok"));
	}

	@Override
	public final void onError(String message, int code) {
		// A refusal shows the message with its code; the table keeps its state.
		activity.showErrorMessage(message, code);
	}

	@Override
	public final void onError(String message, int code, String detail) {
	}
}
