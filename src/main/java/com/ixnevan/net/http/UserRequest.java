/*
 * Sends XOC requests as JSON arrays: a single name with sub-code 4, or name, type and value in
 * that order with sub-code 1.
 */
package com.ixnevan.net.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONStringer;

import com.ixnevan.net.ResponseCallback;

public final class UserRequest extends ApiClient {	

	public static void sendNameOnly(ResponseCallback listener, String name) throws JSONException{
		JSONStringer js = new JSONStringer()
		.array()
		.value(name)
		.endArray();

		sendBytes(encodeString(js.toString()),
				CommandCodes.XOC, 4, listener);
	}

	public static void sendUserValues(String name, String type, long value,
			ResponseCallback listener) {

		JSONArray req = new JSONArray();
		// value stays a JSON number while name and type are strings, for example ["a","b",100].
		req.put(name).put(type).put(value);

		sendBytes(encodeString(req.toString()), 
				CommandCodes.XOC, 1, listener);
	}
}
