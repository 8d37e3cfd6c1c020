package com.ixnevan.net.http;

import com.ixnevan.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONStringer;

public class GameValueRequest extends ApiClient 
{
	public static void sendValueByGame(ResponseCallback listener, String GID, int index, long value) throws JSONException{
		JSONStringer js = new JSONStringer();
		js.array();
		js.value(value);
		js.endArray();

		byte[] code = CommandCodes.codeGameValue;		
		if (GID.equals("POKER")) {
			code = CommandCodes.codePoker;
		}
		else if (GID.equals("XITO"))
			code = CommandCodes.codeXito;
		else if(GID.equals("BAICAO"))
			code = CommandCodes.codeBaiCao;
		else if(GID.equals("CHUONG"))
			code = CommandCodes.codeChuong;
		else if(GID.equals("BACAY"))
			code = CommandCodes.codeBaCay;
		else if (GID.equals("LIENGMAU"))
			code = CommandCodes.codeLiengMau;
		else if (GID.equals("BACAYGA"))
			code = CommandCodes.codeBaCayGa;
		sendBytes(encodeString(js.toString()), 
				code, index, listener);

	}
}
