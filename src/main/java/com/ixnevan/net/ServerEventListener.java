package com.ixnevan.net;

import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;

/** Receives the room pushes (GME) and server notices for the screen in front. */
public interface ServerEventListener {
	/**
	 * Only the one listener registered through ClientSession.addListener receives these.
	 */
	void onRoomInfo(String title, String message) throws JSONException;

	void onRoomMembers(JSONArray members) throws JSONException;

	void onGameCreated(JSONArray game) throws JSONException;

	void onMessagePush(JsonObjectPacket packet) throws JSONException;
}
