package com.ixnevan.net;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Receives the server's pushes that concern the whole app (logins elsewhere, invitations, server moves). */
public interface PushListener {
	/**
	 * code is the raw 3-letter command code; command is the sub-command.
	 */
	void onResponse(byte[] code, int command, JSONArray data) throws JSONException;

	void onPush(int command, JSONObject data) throws JSONException;
}
