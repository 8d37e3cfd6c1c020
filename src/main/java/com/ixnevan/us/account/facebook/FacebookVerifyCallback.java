/*
 * Receives the server's answer to social-account verification. On success, "data" yields a user id
 * and password, which FacebookLoginRunnable uses on the UI thread to run the normal login. Both
 * error forms switch loading off and show the server message, ignoring the error code and the
 * detail text.
 */
package com.ixnevan.us.account.facebook;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 	Xử lý khi kiểm tra thông tin user facebook trên server
 * 
 *
 */
final class FacebookVerifyCallback implements ResponseCallback {

	final FacebookRequestListener requestListener;
	
	FacebookVerifyCallback(FacebookRequestListener r) {
		requestListener = r;
	}
	
	@Override
	public final void onResponse(JsonObjectPacket jsonPacket) throws JSONException {
		JSONObject user = jsonPacket.getJsonObject("data");
		final String userId = user.getString("userid");
		final String password = user.getString("password");
		
		// The login step is handed to the UI thread through the activity, because it touches the
		// activity.
		requestListener.facebookListener.activity.runOnUiThread(
				new FacebookLoginRunnable(this, userId, password));
	}

	@Override
	public final void onError(String message, int errorCode) {
		requestListener.facebookListener.activity.setLoading(false);
		requestListener.facebookListener.activity.showMessage(message);
	}

	@Override
	public final void onError(String message, int errorCode, String detailMessage) {
		requestListener.facebookListener.activity.setLoading(false);
		requestListener.facebookListener.activity.showMessage(message);
	}

}
