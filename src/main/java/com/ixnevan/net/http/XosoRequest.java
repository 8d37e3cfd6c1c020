/*
 * Queries two fixed xoso API paths through sendPath, printing any JSONException instead of passing
 * it on.
 */
package com.ixnevan.net.http;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixnevan.net.ResponseCallback;

public final class XosoRequest extends ApiClient {	

	public static void sendCheckTime(int index, ResponseCallback listener){
		try {
			JSONObject js = new JSONObject();
			// id_area goes into the query object, next to the language key that sendPath adds.
			js.put("id_area", index);
			sendPath("/apis/xoso/checktime", js, null, listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public static void sendTodayInfo(ResponseCallback listener){
		try {
			// With a null query and protocol, sendPath sends a query holding only language and
			// leaves out protocol.
			sendPath("/apis/xoso/getinfotoday", (JSONObject)null, (String)null, listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
