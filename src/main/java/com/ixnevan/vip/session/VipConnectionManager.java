/*
 * Points the app at a server and logs back in once the link is up. applyConnection stores the
 * host, empties the session and reopens the connection with a ConnectionNotificationListener
 * waiting. That listener calls requestAuthorization, and its ReconnectCallback applies the new
 * session. As a ResponseCallback, the class also takes a reply whose "ok" array starts with an
 * {ip, port} object and applies that address.
 */
package com.ixnevan.vip.session;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net.ServerConnection;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net.http.NotificationCenter;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VipConnectionManager	implements ResponseCallback {

	BaseActivity activity;

	MyApplication app;

	public VipConnectionManager(BaseActivity activity) {
		this.activity = activity;
		app = (MyApplication) activity.getApplication();
	}

	public final void requestAuthorization() {
		// A current user must already be set in the app, and its name is also kept by
		// ReconnectCallback to rebuild the user.
		String keyCode = app.getCurrentUser().name;
		String pin = app.getPassword();
		ApiClient.loginWithChannel(new ReconnectCallback(this, keyCode), keyCode, pin,BaseActivity.channel, activity.getApplicationContext());
	}

	@Override
	public final void onError(String error, int code, String extra) {}

	@Override
	public final void onResponse(JsonObjectPacket response) throws JSONException {
		JSONArray hostInfo = response.getJsonArray("ok");
		JSONObject hostData = hostInfo.getJSONObject(0);
		String host = hostData.getString("ip");
		int port = hostData.getInt("port");
		applyConnection(host, port);
	}

	@Override
	public final void onError(String error, int code) {
		activity.showErrorMessage(error, code);
	}

	public final void applyConnection(String host, int port) {
		app.setHost(host, port);
		// Earlier NETWORK_NOTIFICATION listeners are cleared first, so only the listener added
		// below reacts to this connection.
		NotificationCenter.getInstance().clearListeners("NETWORK_NOTIFICATION");
		app.setSession("");
		activity.setLoadingVisible(true);
		ServerConnection.getInstance().disconnect();
		// The listener is registered before the connection opens, so it is in place for the first
		// notification.
		NotificationCenter.getInstance().register("NETWORK_NOTIFICATION", new ConnectionNotificationListener(this));
		ServerConnection.getInstance().openConnection2(false);
	}
}
