/*
 * Handles the reply to a PIN confirmation. On success it hides the loading view, stores the
 * "idvip" value from "data" as the app token, opens VipHomeActivity and finishes the confirmation
 * screen. On error it hides the loading view, shows the message and code, and clears the PIN field
 * on the UI thread.
 */
package com.ixnevan.vip;

import android.content.Intent;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class PinConfirmCallback implements ResponseCallback
{

	PinConfirmCallback(VipPinConfirmActivity activity)
    {
      this.activity = activity;
    }

	@Override
	public final void onResponse(JsonObjectPacket jsonobjectpacket) throws JSONException {
		activity.setLoadingVisible(false);
		Intent intent =new Intent(activity.getApplicationContext(),VipHomeActivity.class);
	      // The token is read before the home screen starts, so if "idvip" is missing the
	      // JSONException leaves the user on this screen with no token set.
	      String s = jsonobjectpacket.getJsonObject("data").getString("idvip");
	      activity.app.setToken(s);
	      activity.startActivity(intent);
	      activity.finish();
	}

	@Override
	public final void onError(String s, int i) {
		 activity.setLoadingVisible(false);
	     activity.showErrorMessage(s, i);
	     activity.runOnUiThread(new PinConfirmErrorRunnable(this));
		
	}

	@Override
	public final void onError(String s, int i, String s1) {
		
	}

	
	final VipPinConfirmActivity activity;
	
}
