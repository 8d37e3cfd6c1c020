/*
 * Handles the reply to a friend request. It shows the server's message through the panel's
 * activity, then posts a runnable to re-enable the button that the click disabled.
 */
package com.ixnevan.us.profile;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;

final class RefreshCallback implements ResponseCallback {
	RefreshCallback(RefreshClickListener close) {
		this.parent = close;
	}

	final RefreshClickListener parent;

	@Override
	public final void onError(String message, int code, String detail) {
	}

	@Override
	public final void onResponse(JsonObjectPacket json) throws JSONException {
		JSONArray okJson = null;
		// -1 is passed on when the response carries no error_code.
		int errorCode = -1;

		if (json.hasKey("error_code")) {
			errorCode = json.getInt("error_code");
		}

		okJson = json.getJsonArray("ok");

		// The first entry of the ok array is the text shown; an empty array throws JSONException
		// before the re-enable is posted.
		String text = okJson.getString(0);
		parent.panel.activity.showErrorMessage(text, errorCode);
		parent.panel.post(new ReenableRunnable(this));
	}

	@Override
	public final void onError(String message, int code) {
		parent.panel.activity.showErrorMessage(message, code);
		parent.panel.post(new ReenableOnErrorRunnable(this));
	}
}
