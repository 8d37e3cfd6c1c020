/*
 * Login callback created by VipSessionController.requestConnectionInfo. It keeps the key code used
 * to log in and runs ConnectionResultTask with a successful reply on the UI thread. A two-argument
 * error is shown by the activity.
 */
package com.ixnevan.vip.session;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class ConnectionResultCallback implements ResponseCallback {
	
	final VipSessionController session;
	final String keyCode;

	ConnectionResultCallback(VipSessionController outer, String token)
	{
		this.session = outer;
		keyCode = token;
	}

	@Override
	public final void onError(String error, int code, String extra) {}

	@Override
	public final void onResponse(JsonObjectPacket response) {
		session.activity.runOnUiThread(new ConnectionResultTask(this, response));
	}

	@Override
	public final void onError(String error, int code) {
		session.activity.showErrorMessage(error, code);
	}

}
