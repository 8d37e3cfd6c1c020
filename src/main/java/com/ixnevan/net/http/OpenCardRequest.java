/*
 * Sends the tile chosen to reveal as [labelValue, index] with command code XTO and sub-code 6,
 * after logging it. It uses getLabelValue, whereas the other tile requests use getLabel.
 */
package com.ixnevan.net.http;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.Logger;

import org.json.JSONException;
import org.json.JSONStringer;

public final class OpenCardRequest extends GameValueRequest {

	public static void sendOpenCard(ResponseCallback listener, Tile c) throws JSONException {
		Logger.log("GameXito_JDOE","Select card to open:"+c.toString()+"|rank:"+ c.getLabelValue());
		JSONStringer js = new JSONStringer();
		js.array();
		js.value(c.getLabelValue())
		.value(c.getIndex());
		js.endArray();

		sendBytes(encodeString(js.toString()), 
				CommandCodes.XTO, 6, listener);
	}

}
