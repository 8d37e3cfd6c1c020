/*
 * Listens for server pushes before login and saves the pushed server configuration through the
 * activity; direct responses are ignored.
 */
package com.ixnevan.ui;

import com.ixnevan.net.PushListener;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LoginServerEventListener implements PushListener {
	final BaseActivityBeforeLogin activity;
	
	LoginServerEventListener(final BaseActivityBeforeLogin activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResponse(final byte[] data, final int sv, final JSONArray par) {
	}
	
	@Override
	public final void onPush(final int cmd, final JSONObject data) {
		// Only push command 5 is handled and every other command is dropped; a JSONException while
		// saving is logged, not rethrown.
		if (cmd == 5) {
			try {
				BaseActivityBeforeLogin.saveServerConfig(this.activity, data);
			} catch (final JSONException e) {
				Logger.error("BaseActivityBeforeLogin", e.getMessage(), e);
			}
		}
	}
}
