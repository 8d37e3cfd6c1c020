/*
 * Request callback that takes the data.content array from a response and hands it to the panel's
 * setGifts on the activity's UI thread. Both error overloads ignore failures, so on error the
 * panel keeps what it already shows.
 */
package com.ixnevan.us.profile;

import android.app.Activity;

import com.ixnevan.net.RequestCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContentCallback extends RequestCallback {
	public ContentCallback(ProfilePanelNew panel, Activity activity) {
		this.panel = panel;
		this.activity = activity;
	}

	ProfilePanelNew panel;
	private Activity activity;

	@Override
	public final void onError(String message, int code, String detail) {
	}

	@Override
	public final void onResponse(JsonObjectPacket json) throws JSONException {
		// A packet without a JSON object is skipped; a missing data or content key throws
		// JSONException to the caller.
		if (json.jsonObject != null) {
			JSONObject data = json.jsonObject.getJSONObject("data");
			final JSONArray content = data.getJSONArray("content");
			activity.runOnUiThread(new ContentRunnable(this, content));
		}
	}

	@Override
	public final void onError(String message, int code) {
	}
}
