/*
 * Decides where an opened entry runs. The reply handled in onResponse either names a different
 * server to reconnect to or lets the entry open at once. After a reconnect, the listener and
 * callbacks lead to the promotion screen or to requestConnectionInfo, whose ConnectionResultTask
 * stores the session and opens the next screen. The connected flag carries the VIP choice along
 * this chain.
 */
package com.ixnevan.vip.session;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net.ServerConnection;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net.http.NotificationCenter;
import com.ixnevan.net.http.NotificationListener;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ActivityEntry;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.vip.VipPromotionActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VipSessionController	implements ResponseCallback {

	BaseActivity activity;

	ActivityEntry account;
	
	MyApplication app;
	
	SharedPreferences preferences;
	
	/**
	 * This is a copy of the vip flag. onResponse uses it to choose setVipHost over one-off host
	 * overrides and to set AppConfig.vipMode.
	 */
	boolean connected = false;
	
	/**
	 * Together with ip, this holds the previous server, saved in onResponse before switching.
	 * SessionNotificationListener reconnects to it on code 2.
	 */
	int port = 0;
	
	String ip = "";

	/**
	 * There is one listener instance per controller, and onResponse registers it each time it
	 * switches servers.
	 */
	private NotificationListener networkListener = new SessionNotificationListener(this);

	public VipSessionController(BaseActivity activity, ActivityEntry account) {
		this.activity = activity;
		this.account = account;
		app = (MyApplication) activity.getApplication();
		connected = false;
		preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
	}

	/**
	 * @param vip true to enter the VIP area (VIP server and mode, then the PIN screens),
	 *            false to open the entry's activity on the server found (lottery...)
	 */
	public VipSessionController(BaseActivity activity, ActivityEntry account, boolean vip) {
		this(activity, account);
		connected = vip;
	}
	
	public final void openPromotion() {
		Intent intent = new Intent(activity.getApplicationContext(),VipPromotionActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public final void onResponse(JsonObjectPacket response) throws JSONException {
		JSONArray info = response.getJsonArray("ok");
		// An empty "ok" array means the server does not change, so the entry opens directly.
		if (info.length() == 0) {
			finishConnect();
			activity.setLoadingVisible(false);
		}	else {
			JSONObject connectionInfo = info.getJSONObject(0);
			String ip2 = connectionInfo.getString("ip");
			int port2 = connectionInfo.getInt("port");
			String connection = (new StringBuilder()).append(ip2).append(":").append(port2).toString();
			// Remember the current server so it can be restored if the switch fails
			port = ServerConnection.getInstance().port;
			ip = ServerConnection.getInstance().host;
			if (connection.equals(ServerConnection.getInstance().serverAddress)) {
				finishConnect();
			} else {
				// On the VIP path the host is stored in the app. Otherwise only the connection's
				// override fields are set.
				if (connected) {
					app.setVipHost(ip2, port2);
				}	else {
					ServerConnection.getInstance().hostOverride = ip2;
					ServerConnection.getInstance().portOverride = port2;
				}
				// Clearing earlier listeners and the session before disconnecting leaves
				// networkListener as the only listener for the new connection.
				NotificationCenter.getInstance().clearListeners("NETWORK_NOTIFICATION");
				app.setSession("");
				ServerConnection.getInstance().disconnect();
				AppConfig.vipMode = connected;
				NotificationCenter.getInstance().register("NETWORK_NOTIFICATION", networkListener);
				ServerConnection.getInstance().openConnection2(false);
			}
		}
	}
	
	@Override
	public final void onError(String error, int code, String extra) {
		activity.showErrorMessage(error, code);
	}

	@Override
	public final void onError(String error, int code) {
		activity.showErrorMessage(error, code);
	}
	
	public final void requestConnectionInfo() {
		// Any exception here is printed, and no login is sent.
		try	{
			String keyCode = app.getCurrentUser().name;
			String password = app.getPassword();
			ApiClient.login(new ConnectionResultCallback(this, keyCode), keyCode,password, activity.getApplicationContext());
		}	catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void finishConnect() {
		activity.setLoadingVisible(false);
		activity.openActivity(account);
	}
}
