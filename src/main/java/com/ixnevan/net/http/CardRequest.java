/*
 * Sends PHM requests that carry tiles as [label, index] pairs, with the sub-code telling the
 * shapes apart: 0 for one bare pair, 2 for an array of pairs, 5 for one pair wrapped in an outer
 * array, and a caller-chosen sub-code for an empty array.
 */
package com.ixnevan.net.http;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.object.Tile;

import org.json.JSONException;
import org.json.JSONStringer;

public final class CardRequest extends ApiClient {

	/**
	 * Sends an empty array with the given type
	 * @param listener
	 * @param index
	 */
	public static void sendEmptyWithType(ResponseCallback listener, int index) {
		sendBytes(encodeString("[]"), 
				CommandCodes.PHM, index, listener);
	}

	public static void sendCard(ResponseCallback listener, Tile c) throws JSONException {
		JSONStringer js = new JSONStringer();
		js.array();
		js.value(c.getLabel())
		.value(c.getIndex());
		js.endArray();

		sendBytes(encodeString(js.toString()), 
				CommandCodes.PHM, 0, listener);
	}
	public static void sendCards(ResponseCallback listener, Tile[] cs) throws JSONException {
		JSONStringer js = new JSONStringer();
		js.array();
		// An empty array sends [] rather than failing.
		for (int i = 0; i < cs.length; i++) {
			js.array();
			js.value(cs[i].getLabel())
			.value(cs[i].getIndex());
			js.endArray();
		}
		js.endArray();

		sendBytes(encodeString(js.toString()), 
				CommandCodes.PHM, 2, listener);
	}
	public static void sendNestedCard(ResponseCallback listener, Tile card) throws JSONException {
		JSONStringer js = new JSONStringer();
		// Unlike sendCard, the pair is nested as [[label, index]], which matches the list shape
		// that sendCards produces.
		js.array();
		js.array();
		js.value(card.getLabel())
		.value(card.getIndex());
		js.endArray();
		js.endArray();

		sendBytes(encodeString(js.toString()), 
				CommandCodes.PHM, 5, listener);
	}

}
