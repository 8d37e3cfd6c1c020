package com.ixnevan.net;

import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

/** The answer to one request: the reply, or the server's error message and code. */
public interface ResponseCallback {
	void onResponse(JsonObjectPacket packet) throws JSONException;

	/**
	 * message is the server's text, or the lost-connection text with code -1 when a request times
	 * out.
	 */
	void onError(String message, int code) throws JSONException;

	/** An error that names the game round it concerns (id_van_choi). */
	void onError(String message, int code, String roundId) throws JSONException;
}
