/*
 * Handles a balance reply, whose "ok" array holds the username at index 0 and the money at index
 * 7. The amount goes to the profile panel and, when the names match, to the current user. It is
 * also stored in a per-username cache, kept as a JSON string in the default preferences.
 */
package com.ixnevan.us.account.money;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixnevan.net.RequestCallback;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.us.profile.ProfilePanelNew;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 	Callback xử lý khi lấy số tiền của user
 * 
 *
 */
public final class MoneyProfileCallback extends RequestCallback {
	
	ProfilePanelNew panel;
	MyApplication app;
	
	public MoneyProfileCallback(MyApplication app, ProfilePanelNew profileDialog) {
		panel = profileDialog;
		this.app = app;
	}
	
	@Override
	public final void onResponse(JsonObjectPacket jsonPacket) throws JSONException {
		JSONArray response = jsonPacket.getJsonArray("ok");
		
		long money = response.getLong(7);
		panel.updateMoney(money);
		String username = response.getString(0);
		
		// Only the signed-in user's own record changes; viewing another player's balance leaves it
		// alone.
		if (app != null
				&& app.getCurrentUser() != null
				&& app.getCurrentUser().name.equals(username)) {
			app.getCurrentUser().money = money;
		}
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(panel.getContext());
		String jsonContent = prefs.getString("money_profile_cached", "{}");
		JSONObject json = new JSONObject(jsonContent);
		// The cache is capped by wiping it: with 100 names stored, it is emptied and afterwards
		// holds only this one.
		if (json.length() >= 100) {
			json = new JSONObject();
		}
		json.put(username, money);
		prefs.edit().putString("money_profile_cached", json.toString()).commit();
	}

	@Override
	public final void onError(String message, int errorCode) {
	}

	@Override
	public final void onError(String message, int errorCode, String detailMessage) {
	}
}
