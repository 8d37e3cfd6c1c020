package com.ixnevan.net.http;

import com.ixnevan.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONStringer;

/**
 * All requests use CHG_GAME, the same code CardGameRequests picks for "CHUONG".
 */
public final class VoteRequests extends GameValueRequest{
	
	public static void sendLongRequest(ResponseCallback ls, long value) throws JSONException{
		byte[] arrayOfByte = encodeString(new JSONStringer().array().value(value).endArray().toString());
		// Body is [value], sent as command 1.
		sendBytes(arrayOfByte, CommandCodes.CHG_GAME, 1, ls);
	}
	
	public static void sendStringRequest(ResponseCallback ls, String string) throws JSONException{
		byte[] arrayOfByte = encodeString(new JSONStringer().array().value(string).endArray().toString());
		sendBytes(arrayOfByte, CommandCodes.CHG_GAME, 4, ls);
	}
	
	public static void sendArrayRequest(ResponseCallback ls, JSONArray localJSONArray){
		byte[] arrayOfByte = encodeString(localJSONArray.toString());
		// The array is sent exactly as given, as command 3. A null array throws
		// NullPointerException.
		sendBytes(arrayOfByte, CommandCodes.CHG_GAME, 3, ls);
	}
}
