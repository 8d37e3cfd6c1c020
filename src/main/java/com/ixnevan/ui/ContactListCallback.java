/*
 * Turns the server's contact list reply into FriendData and passes it to the UI. On success, the
 * array at index 1 of "ok" is read, each inner array becomes one FriendData, and the result is
 * posted to the second handler for display. On error, the message is shown and a task that hides
 * the loading layout is posted.
 */
package com.ixnevan.ui;

import com.ixnevan.games.data.FriendData;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;

final class  ContactListCallback implements ResponseCallback {
	final ContactActivity activity;

	//~ Constructors .....................................................................................................................
	
	ContactListCallback(ContactActivity a) {
		activity = a;
	}
	
	//~ Methods ..........................................................................................................................
		
	@Override
	public final void onResponse(final JsonObjectPacket packet) throws JSONException {
		// Element 1 of "ok" must itself be an array of arrays; for example, "ok": [x,
		// [[...],[...]]] yields two friends.
		final JSONArray arr = packet.getJsonArray("ok").getJSONArray(1);
		final FriendData[] friends = new FriendData[arr.length()];
		JSONArray th;
		// All entries are parsed before anything is posted, so one bad entry throws JSONException
		// and no contacts are shown.
		for (int i=0; i<friends.length; i++) {
			th = arr.getJSONArray(i);
			friends[i] = new FriendData(th);
		}
		activity.handler2.post(new ContactListUpdateRunnable(this, friends));
	}

	@Override
	public final void onError(String s, int i, String s1) {
	}

	@Override
	public final void onError(String message, int code) {
		activity.showErrorMessage(message, code);
		activity.handler2.post(new HideContactProgressRunnable(this));
	}
}
