/*
 * Handles the server reply to a contact import. Success reads the "msg" field of the "ok" object
 * and shows it through showErrorMessage with code -1. A two-argument error shows its message with
 * its own code, and the three-argument overload is empty.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;
import org.json.JSONObject;

final class  ImportFriendsCallback implements ResponseCallback {
	final ContactsLoadedCallback callback;

	//~ Constructors .....................................................................................................................
	
	ImportFriendsCallback(ContactsLoadedCallback a) {
		callback = a;
	}
	
	//~ Methods ..........................................................................................................................
	
	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		// Here "ok" is read as an object, not an array as in the other callbacks; a missing "msg"
		// makes getString throw JSONException to the caller.
		final JSONObject obj = packet.getJsonObject("ok");
		callback.activity.showErrorMessage(obj.getString("msg"), -1);
	}

	@Override
	public final void onError(String s, int i, String s1) {
	}

	@Override
	public final void onError(String message, int code) {
		callback.activity.showErrorMessage(message, code);
	}
}
