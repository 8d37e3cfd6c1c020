/*
 * Applies a successful login reply on the UI thread. The "ok" array holds, in order, the session,
 * a long and a string that build the ExpiringItem user together with the key code, and a mark id.
 * After loading is hidden, a controller with connected false opens its account entry. Otherwise
 * index 4 chooses VipAboutActivity when it is 0 and VipPinConfirmActivity for any other value.
 */
package com.ixnevan.vip.session;

import android.content.Intent;

import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.vip.VipAboutActivity;
import com.ixnevan.vip.VipPinConfirmActivity;

import org.json.JSONArray;
import org.json.JSONException;

final class ConnectionResultTask implements Runnable {
	
	final ConnectionResultCallback outer;
	final JsonObjectPacket response;

	ConnectionResultTask(ConnectionResultCallback outer, JsonObjectPacket response) {
		this.outer = outer;
		this.response = response;
	}

	@Override
	public final void run() {
		try {
			JSONArray connectionOrPin = response.getJsonArray("ok");
			outer.session.app.setSession(connectionOrPin.getString(0));
			ExpiringItem user = new ExpiringItem(outer.keyCode, connectionOrPin.getLong(1),connectionOrPin.getString(2));
			outer.session.app.setUser(user);
			outer.session.app.setMarkId(connectionOrPin.getString(3));
			outer.session.activity.setLoadingVisible(false);
			if (!outer.session.connected) {
				outer.session.activity.openActivity(outer.session.account);
			}	else {
				if (connectionOrPin.getInt(4) == 0) {
					Intent intent = new Intent(outer.session.activity.getApplicationContext(),VipAboutActivity.class);
					outer.session.activity.startActivity(intent);
				} else {
					Intent intent = new Intent(outer.session.activity.getApplicationContext(),VipPinConfirmActivity.class);
					outer.session.activity.startActivity(intent);
				}
			}
		}	catch (JSONException e) {
			e.printStackTrace();
		}	catch (Exception e)	{
			e.printStackTrace();
		}
	}
}
