/*
 * Builds JSON object requests and sends them with command code EUR and sub-code 100.
 * sendBetHistory fills a fixed set of fields for one user, while sendFunction copies
 * caller-supplied field and value pairs after the function name.
 */
package com.ixnevan.net.http;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixnevan.net.ResponseCallback;

public final class BetRequest extends ApiClient{

	public static void sendBetHistory(ResponseCallback listener, String userID) throws JSONException {
		
		JSONObject js = new JSONObject();
		js.put("function", "view_user_bet_by_tran_keo");
		js.put("id_user", userID);
		js.put("id_match", "-1");
		js.put("id_keo", "-1");
		js.put("dt_id", "10");
		js.put("start", "0");
		js.put("number", 20);
		
		sendBytes(encodeString(js.toString()), 
				CommandCodes.EUR, 100, listener);
	}

	public static void sendFunction(ResponseCallback listener, String functionCode, String[] fields, Object[] values) throws JSONException {
		
		JSONObject js = new JSONObject();
		js.put("function", functionCode);
		// The loop runs over values.length, so fields needs at least that many entries; extra
		// fields are ignored, and a shorter fields array throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < values.length; i++)
			js.put(fields[i], values[i]);
		
		sendBytes(encodeString(js.toString()), 
				CommandCodes.EUR, 100, listener);
	}

}
