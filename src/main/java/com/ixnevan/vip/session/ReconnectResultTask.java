/*
 * Applies a re-login reply after a reconnect. It stores the session, the user and the mark id from
 * indices 0 to 3 of "ok", as the first login does, then hides loading. If the activity is a
 * HomeActivity, its game list is reloaded. No new screen is opened.
 */
package com.ixnevan.vip.session;

import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.ui.HomeActivity;

import org.json.JSONArray;
import org.json.JSONException;

final class ReconnectResultTask	implements Runnable {
	
	final ReconnectCallback outer;	
	final JsonObjectPacket response;

	ReconnectResultTask(ReconnectCallback outer, JsonObjectPacket response)
	{
		this.outer = outer;
		this.response = response;
	}

	@Override
	public final void run() {
		try {
			JSONArray connectionOrPin = response.getJsonArray("ok");
			outer.outer.app.setSession(connectionOrPin.getString(0));
			ExpiringItem user = new ExpiringItem(outer.token, connectionOrPin.getLong(1),connectionOrPin.getString(2));
			outer.outer.app.setUser(user);
			outer.outer.app.setMarkId(connectionOrPin.getString(3));
			outer.outer.activity.setLoadingVisible(false);
			if (outer.outer.activity instanceof HomeActivity) {
				((HomeActivity) outer.outer.activity).loadGameList();
			}
		}	catch (JSONException e) {
			e.printStackTrace();
		}	catch (Exception e)	{
			e.printStackTrace();
		}
	}
}
