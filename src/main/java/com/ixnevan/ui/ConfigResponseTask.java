/*
 * Passes the configuration reply to the activity's handleResponse on the UI thread. A
 * JSONException from it is logged and nothing else is done about it.
 */
package com.ixnevan.ui;

import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class ConfigResponseTask implements Runnable {
	final LoadingActivity activity;
	final JsonObjectPacket response;

	ConfigResponseTask(LoadingActivity activity, JsonObjectPacket response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public final void run() {
		try {
			activity.handleResponse(response);
		} catch (JSONException e) {
			Logger.error("LoadingActivity", "Error@handleResponse:" + e.getMessage(), e);
		}
	}
}
