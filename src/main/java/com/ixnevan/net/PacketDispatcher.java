package com.ixnevan.net;

import com.ixnevan.net2.JsonArrayPacket;

import org.json.JSONException;

/** Receives the moves of the card game in front (PHM, TLB, TLN, XAM, MAU and GME 12). */
public interface PacketDispatcher {
	/**
	 * command is the sub-command byte widened to int, so it can be negative; JSON errors go to the
	 * caller.
	 */
	void onResponse(int command, JsonArrayPacket packet) throws JSONException;
}
