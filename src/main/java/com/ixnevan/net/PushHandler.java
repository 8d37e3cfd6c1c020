package com.ixnevan.net;

import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

/**
 * Handles response from server for a specific command
 * */
interface PushHandler {
	/**
	 * The command code this handler answers to, built as a String from the CommandCodes bytes.
	 */
	public String getCommandName();
	/**
	 * Array-bodied packets come here, and object-bodied packets go to handlePush.
	 */
	public void handleResponse(JsonArrayPacket packet) throws JSONException;
	public void handlePush(JsonObjectPacket packet) throws JSONException;
}
