/*
 * Sends a caller-built JSON array under the command code of a named card game, with the caller's
 * command number.
 */
package com.ixnevan.net.http;

import com.ixnevan.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONStringer;

public final class CardGameRequests extends GameValueRequest{
	
	public static void sendCardGameRequest(ResponseCallback ls, String gameName, int command, Object... args) throws JSONException{
		JSONStringer js = new JSONStringer();
		js = js.array();
		// Arguments become array elements in order, so ("a", 3) gives ["a",3], and null args send
		// [].
		if(args!=null)
			for(int i=0;i<args.length;i++){
				js = (JSONStringer) js.value(args[i]);
			}
		js = js.endArray();
		byte[] data = encodeString(js.toString());
		byte[] GAME_CODE = CommandCodes.BCA;		
		// Names other than BAICAO, CHUONG, BACAY and BACAYGA return before sending, so the
		// callback gets nothing.
		if(gameName.equals("BAICAO")){
			GAME_CODE = CommandCodes.BCA;
		}else if(gameName.equals("CHUONG")){
			GAME_CODE = CommandCodes.CHG_GAME;
		}else if(gameName.equals("BACAY")){
			GAME_CODE = CommandCodes.BAC;
		}else if(gameName.equals("BACAYGA")){
			GAME_CODE = CommandCodes.BAG;
		}else{
			return;
		}
		
		sendBytes(data, GAME_CODE, command, ls);
	}
}
