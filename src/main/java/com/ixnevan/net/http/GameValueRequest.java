/*
 * Sends a single numeric value for a card game, choosing the command code from the game ID and
 * using the caller's index as the sub-code.
 */
package com.ixnevan.net.http;

import com.ixnevan.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONStringer;

public class GameValueRequest extends ApiClient 
{
	public static void sendValueByGame(ResponseCallback listener, String GID, int index, long value) throws JSONException{
		JSONStringer js = new JSONStringer();
		js.array();
		// The value travels as a one-element array, so 5000 becomes [5000].
		js.value(value);
		js.endArray();

		// Any game ID not listed below falls back to LIE, and a null ID throws
		// NullPointerException.
		byte[] code = CommandCodes.LIE;		
		if (GID.equals("POKER")) {
			code = CommandCodes.PKR;
		}
		else if (GID.equals("XITO"))
			code = CommandCodes.XTO;
		else if(GID.equals("BAICAO"))
			code = CommandCodes.BCA;
		else if(GID.equals("CHUONG"))
			code = CommandCodes.CHG_GAME;
		else if(GID.equals("BACAY"))
			code = CommandCodes.BAC;
		else if (GID.equals("LIENGMAU"))
			code = CommandCodes.LMT;
		else if (GID.equals("BACAYGA"))
			code = CommandCodes.BAG;
		sendBytes(encodeString(js.toString()), 
				code, index, listener);

	}
}
