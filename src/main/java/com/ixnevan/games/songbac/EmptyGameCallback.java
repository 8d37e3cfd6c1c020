/*
 * Response callback that discards every result: the success packet and both error variants are
 * ignored, so the request's outcome has no visible effect.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class EmptyGameCallback implements ResponseCallback {
	
	final XocDiaActivity activity;

	EmptyGameCallback(XocDiaActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onResponse(JsonObjectPacket response) {}

	@Override
	public final void onError(String message, int code) {}

	@Override
	public final void onError(String message, int code, String detail) {}

}
