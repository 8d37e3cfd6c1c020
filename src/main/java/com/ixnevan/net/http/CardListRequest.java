/*
 * Sends MAU requests in three forms: sub-code 4 with no body, sub-code 3 with a one-element index
 * array, or sub-code 0 with a hand split into three groups of tile pairs.
 */
package com.ixnevan.net.http;

import java.util.ArrayList;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.object.Tile;

import org.json.JSONException;
import org.json.JSONStringer;

public final class CardListRequest extends ApiClient {

	public static void sendDefaultList(ResponseCallback listener){
		sendBytes(null, 
				CommandCodes.MAU, 4, listener);
	}

	public static void sendIndexedList(ResponseCallback listener, int index){
		sendBytes(encodeString("[" + index + "]"), 
				CommandCodes.MAU, 3, listener);
	}

	public static void sendCardList(ResponseCallback listener, ArrayList<Tile> ts) throws JSONException{
		JSONStringer js = new JSONStringer();
		js.array();
		// A non-null list must hold at least 13 tiles. Positions 0–2, 3–7 and 8–12 become groups
		// of 3, 5 and 5 [label, index] pairs, and tiles past 12 are ignored. Fewer tiles throw
		// IndexOutOfBoundsException, and null yields [].
		if(ts != null){
			js.array();
			for (int i = 0; i < 3; i++) {
				js.array();
				js.value(ts.get(i).getLabel())
				.value(ts.get(i).getIndex());

				js.endArray();
			}
			js.endArray();

			js.array();
			for (int i = 3; i < 8; i++) {
				js.array();
				js.value(ts.get(i).getLabel())
				.value(ts.get(i).getIndex());

				js.endArray();
			}
			js.endArray();

			js.array();
			for (int i = 8; i < 13; i++) {
				js.array();
				js.value(ts.get(i).getLabel())
				.value(ts.get(i).getIndex());

				js.endArray();
			}
			js.endArray();
		}
		js.endArray();
		sendBytes(encodeString(js.toString()), 
				CommandCodes.MAU, 0, listener);

	}
}
