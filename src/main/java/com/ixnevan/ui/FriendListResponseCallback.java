/*
 * Turns each inner array of the reply's ok list into FriendData and posts the whole array to the
 * activity's handler2 for display; the two-argument error reports the problem and posts an empty
 * list, so the list is still refreshed, while the three-argument error does nothing.
 */
package com.ixnevan.ui;

import com.ixnevan.games.data.FriendData;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Answer of the list of users to invite (GME 3): shows them.
 */
final class FriendListResponseCallback implements ResponseCallback
{
	final ContactActivity activity;

	FriendListResponseCallback(ContactActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException
	{
		JSONArray users = packet.getJsonArray("ok");
		FriendData[] friends = new FriendData[users.length()];
		for (int i = 0; i < friends.length; i++) {
			friends[i] = new FriendData(users.getJSONArray(i));
		}
		// Parsing happens here, before posting, so only the finished array is handed to the
		// handler.
		activity.handler2.post(new ShowInviteListRunnable(activity, friends));
	}

	@Override
	public final void onError(String message, int code, String data)
	{
	}

	@Override
	public final void onError(String message, int code)
	{
		activity.showErrorMessage(message, code);
		activity.handler2.post(new ShowInviteListRunnable(activity, new FriendData[0]));
	}
}
