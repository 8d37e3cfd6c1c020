/*
 * Sends location data under CRT. Command 2 carries one string in a JSON array, and command 3
 * carries a JSON object of four named cell fields. JSON errors are printed and the request is not
 * sent.
 */
package com.ixnevan.net.http;

import com.ixnevan.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class LocationRequests extends ApiClient {
	public static void requestLookup(ResponseCallback listener, final String cellInfo) {
		try {
			sendBytes(encodeString(new JSONStringer()
			.array()
			.value(cellInfo)
			.endArray()
			.toString()
			), CommandCodes.CRT, 2, listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void requestCellInfo(ResponseCallback listener, final String mcc, final String mnc, final String lac, final String cellid){
		try {
			JSONObject data = new JSONObject();
			// Putting a null value into a JSONObject removes that key, so a null mnc yields an
			// object without an mnc field.
			data.put("mcc", mcc);
			data.put("mnc", mnc);
			data.put("lac", lac);
			data.put("cellid", cellid);
			sendBytes(encodeString(data.toString()), CommandCodes.CRT, 3, listener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
