/*
 * Passes a profile reply to the panel. When the packet holds a JSON object, data.content goes to
 * ProfilePanelNew.updateProfile together with the tag given at construction, and the time is
 * recorded. Errors are ignored.
 */
package com.ixnevan.us.profile;

import com.ixnevan.net.RequestCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 		 - Xử lý thông tin hộp thoại thông tin user
 *
 */
public final class ProfileInfoCallback extends RequestCallback {
	/**
	 * Shared by all instances, and set to the current time in milliseconds only when a reply
	 * carries a JSON object.
	 */
	public static long lastUpdateTime = 0;
	private String tag;
	ProfilePanelNew panel;
	
	public ProfileInfoCallback(ProfilePanelNew panel) {
		this(panel, "");
	}
	
	public ProfileInfoCallback(ProfilePanelNew panel, String tag) {
		this.panel = panel;
		this.tag = tag;
	}

	@Override
	public final void onResponse(JsonObjectPacket jsonPacket) throws JSONException {
		if (jsonPacket.jsonObject != null) {
			lastUpdateTime = System.currentTimeMillis();
			JSONObject data = jsonPacket.jsonObject.getJSONObject("data");
			JSONObject item = data.getJSONObject("content");
			panel.updateProfile(item, tag);
		}
	}

	@Override
	public final void onError(String message, int errorCode) {
	}

	@Override
	public final void onError(String message, int errorCode, String detailMessage) {
	}
}
