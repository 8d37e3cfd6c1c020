package com.ixnevan.net.http;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class NoOpListener implements ResponseCallback{

	@Override
	public final void onPacket(JsonObjectPacket packet) {
		
	}

	@Override
	public final void onStatus(String path, int code) {
		
	}

	@Override
	public final void onStatusMessage(String path, int code, String serial) {
		
	}

}
