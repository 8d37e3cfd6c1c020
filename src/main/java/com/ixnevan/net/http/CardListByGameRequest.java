/*
 * Sends card requests whose command code depends on the game ID: TIENLEN_NAM and TLMN_DEMLA map to
 * TLN, XAM to XAM, BIG2 to BGT, and anything else to TLB. Tile lists are serialised as a JSON
 * array of [label, index] pairs and passed through encodeString before sendBytes.
 */
package com.ixnevan.net.http;

import java.util.ArrayList;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.object.Tile;

import org.json.JSONException;
import org.json.JSONStringer;

public final class CardListByGameRequest extends ApiClient {	

	/**
	 * Sends the index with the XAM command code
	 * @param listener
	 * @param index
	 */
	public static void sendIndexOnly(ResponseCallback listener, int index){
		// The index becomes the body, so 4 gives [4]; the sub-code stays fixed at 2.
		sendBytes(encodeString("[" + index + "]"), CommandCodes.XAM, 2, listener);
	}

	public static void sendByGame(ResponseCallback listener, int index, String GID){
		byte[] code = CommandCodes.TLB;
		if (GID.equals("TIENLEN_NAM") || GID.equals("TLMN_DEMLA"))
		{
			code = CommandCodes.TLN;
		}
		else if (GID.equals("XAM"))
			code = CommandCodes.XAM;
		else if (GID.equals("BIG2"))
			code = CommandCodes.BGT;
		// Here the index is the sub-code and the body is an empty array.
		sendBytes(encodeString("[]"), code, index, listener);
	}

	public static void sendCardListByGame(ResponseCallback listener, ArrayList<Tile> ts, String GID) throws JSONException{
		JSONStringer js = new JSONStringer();
		js.array();

		// A null list sends [].
		if(ts != null){
			for (int i = 0; i < ts.size(); i++) {
				js.array();
				js.value(ts.get(i).getLabel())
				.value(ts.get(i).getIndex());
				js.endArray();
			}
		}
		js.endArray();
		// This is the same mapping as in sendByGame, so the two chains must be kept in step.
		byte[] code = CommandCodes.TLB;
		if (GID.equals("TIENLEN_NAM") || GID.equals("TLMN_DEMLA"))
			code = CommandCodes.TLN;
		else if (GID.equals("XAM"))
			code = CommandCodes.XAM;
		else if (GID.equals("BIG2"))
			code = CommandCodes.BGT;
		sendBytes(encodeString(js.toString()), code, 0, listener);
	}
}
