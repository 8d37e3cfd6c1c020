package com.ixnevan.net;

import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;

/** Receives the table pushes (SBI, LVL, TSA, MSG) for the game screen in front. */
public interface ServerListener {
	/**
	 * Only one ServerListener is held at a time; registering another replaces it, and
	 * removeListener clears it only if it is the same object.
	 */
	void onCashUpdate(JSONArray data) throws JSONException;

	void onServerData(JSONArray data) throws JSONException;

	void onServerList(JSONArray data) throws JSONException;

	void onServerMessage(String message, int code) throws JSONException;

	void onLevelPush(JsonObjectPacket packet) throws JSONException;

	void onTransactionPush(JsonObjectPacket packet) throws JSONException;

	void onMessagePush(JsonObjectPacket packet) throws JSONException;
}
