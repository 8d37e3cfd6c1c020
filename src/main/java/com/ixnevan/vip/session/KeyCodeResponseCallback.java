/*
 * Handles the config reply fetched once a new server connection is up, and picks the next step. If
 * element 5 of "ok" is 1, a key code stored in preferences is checked through
 * PromotionCheckCallback, or the promotion screen opens when none is stored. Otherwise connection
 * info is requested directly.
 */
package com.ixnevan.vip.session;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;

final class KeyCodeResponseCallback implements ResponseCallback {
	
	final SessionNotificationListener outer;

	KeyCodeResponseCallback(SessionNotificationListener outer) {
		this.outer = outer;
	}

	@Override
	public final void onError(String error, int code, String extra) {}

	@Override
	public final void onResponse(JsonObjectPacket response) throws JSONException	{
		// This read is outside the try, so a missing "ok" array throws to the caller.
		JSONArray key = response.getJsonArray("ok");
		try	{
			// Flag at index 5 set: the stored key code must be checked first
			if (key.getInt(5) == 1) {
				String keyCode = outer.session.preferences.getString("PREF_UDT_KEYCODE","");
				if (keyCode.length() == 0) {
					outer.session.openPromotion();
				}	else {
					ApiClient.checkKeyCode(new PromotionCheckCallback(outer.session), keyCode);
				}
			}	else {
				outer.session.requestConnectionInfo();
			}
		}	catch (JSONException e)	{
			e.printStackTrace();
			outer.session.requestConnectionInfo();
		}
	}

	@Override
	public final void onError(String error, int code) {}
}
