/*
 * A ResponseCallback that ignores every response and error; ServerRequests.sendNameRequest uses
 * it, so that request's reply and failures are discarded.
 */
package com.ixnevan.net.http;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class NoOpListener implements ResponseCallback{

	@Override
	public final void onResponse(JsonObjectPacket packet) {
		
	}

	@Override
	public final void onError(String path, int code) {
		
	}

	@Override
	public final void onError(String path, int code, String serial) {
		
	}

}
