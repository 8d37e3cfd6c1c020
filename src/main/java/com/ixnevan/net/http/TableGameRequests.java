package com.ixnevan.net.http;

import com.ixnevan.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONStringer;

public final class TableGameRequests extends ApiClient{
	
	/**
	 * Arguments become a JSON array in call order. A null args array sends "[]".
	 */
	public static void sendTableGameRequest(ResponseCallback lCallback, String gameName, int command, Object... args) throws JSONException{
		JSONStringer js = new JSONStringer();
		js = js.array();
		if(args!=null)
			for(int i=0;i<args.length;i++){
				js = (JSONStringer) js.value(args[i]);
			}
		js = js.endArray();
		byte[] data = encodeString(js.toString());
		// This default is always replaced or the method returns first.
		byte[] GAME_CODE = CommandCodes.LGH;		
		// An unknown name sends nothing, so lCallback is never called. A null gameName throws
		// NullPointerException.
		if(gameName.equals("XOCDIA")){
			GAME_CODE = CommandCodes.XOC;
		}else if(gameName.equals("LONGHO")){
			GAME_CODE = CommandCodes.LGH;
		}else if(gameName.equals("BACCARAT")){
			GAME_CODE = CommandCodes.BRT;
		}else if(gameName.equals("MAUBINH3")){
			GAME_CODE = CommandCodes.PKT;
		}else{
			return;
		}
		
		sendBytes(data, GAME_CODE, command, lCallback);
	}
}
