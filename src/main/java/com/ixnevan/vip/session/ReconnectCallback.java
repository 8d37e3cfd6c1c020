/*
 * Login callback for VipConnectionManager.requestAuthorization. It keeps the token used to log in,
 * runs ReconnectResultTask with a successful reply on the UI thread, and shows two-argument errors
 * through the activity.
 */
package com.ixnevan.vip.session;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class ReconnectCallback implements ResponseCallback {
	
	final VipConnectionManager outer;
	final String token;

	ReconnectCallback(VipConnectionManager outer, String token) {
		this.outer = outer;
		this.token = token;
	}

	@Override
	public final void onError(String error, int code, String extra) {}

	@Override
	public final void onResponse(JsonObjectPacket response) {
		outer.activity.runOnUiThread(new ReconnectResultTask(this, response));	
	}

	@Override
	public final void onError(String error, int code) {
		outer.activity.showErrorMessage(error, code);
	}
}
