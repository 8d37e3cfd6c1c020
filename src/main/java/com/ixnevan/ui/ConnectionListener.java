/*
 * Routes each push by its byte code: MSG goes to the announcement handler with its command, LGI is
 * shown as a server message, and INV passes the data on as room members. Codes that match none of
 * these are ignored.
 */
package com.ixnevan.ui;

import com.ixnevan.net.PushListener;
import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The app-wide pushes for a logged-in screen: announcements, login elsewhere, invitations, server moves. */
final class ConnectionListener implements PushListener {
	final BaseActivity activity;

	ConnectionListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(byte[] code, int command, JSONArray data) throws JSONException {
		if (StringUtils.isEqual(code, CommandCodes.MSG)) {
			activity.handleAnnouncement(command, data);
		} else if (StringUtils.isEqual(code, CommandCodes.LGI)) {
			// The first data element is translated with the application context before it is
			// posted; an empty array throws JSONException.
			BaseActivity.postServerMessage(activity, StringUtils.translate(activity.getApplicationContext(), data.getString(0)));
		} else if (StringUtils.isEqual(code, CommandCodes.INV)) {
			activity.onRoomMembers(data);
		}
	}

	@Override
	public final void onPush(int command, JSONObject data) throws JSONException {
		// Only command 5 is acted on, and its object is saved as the server configuration.
		if (command == 5) {
			BaseActivity.saveServerConfig(activity, data);
		}
	}
}
