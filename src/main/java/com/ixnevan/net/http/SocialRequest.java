/*
 * Sends social requests and extends RequestHelper directly. It builds an empty MWE request, ACC
 * requests carrying either one message or seven profile strings, and a FRE request listing contact
 * data.
 */
package com.ixnevan.net.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.object.ContactPayload;

public final class SocialRequest extends RequestHelper {	

	public static void sendEmpty(ResponseCallback listener){
		sendBytes(encodeString("[]"),
				CommandCodes.MWE, 0, listener);
	}
	
	/**
	 * A JSONException is swallowed here, so the message is dropped without notice.
	 */
	public static void sendMessage(ResponseCallback listener, String msg){
		try {
			sendBytes(encodeString(new JSONStringer().array()
						.value(msg)
						.endArray().toString()),
						CommandCodes.ACC, 0, listener);
		} catch (JSONException e) {
			
		}
	}
	
	public static void sendSevenFields(ResponseCallback listener, String userid, String screenname, String tip, 
			String member, String section, String adminMess, String point) {
		try {
			JSONStringer js = new JSONStringer();
			// The seven values are written positionally in this order and sent with sub-code 1,
			// while a single message uses sub-code 0.
			js.array().value(userid)
						.value(screenname)
						.value(tip)
						.value(member)
						.value(section)
						.value(adminMess)
						.value(point)
						.endArray();
			sendBytes(encodeString(js.toString()),
						CommandCodes.ACC, 1, listener);
		} catch(JSONException e) {
			
		}
	}

	public static void sendProfiles(ResponseCallback listener, ContactPayload[] phones) throws JSONException{
		JSONObject js = new JSONObject();
		
		// myprofile always carries an empty phone. Each contact's getData fills fprofile at the
		// same position as in the phones array.
		js.put("myprofile", new JSONObject().put("phone", ""));
		JSONArray array = new JSONArray();
		for (int i = 0; i < phones.length; i++) {
			array.put(i, phones[i].getData());
		}
		js.put("fprofile", array);
		
		sendBytes(encodeString(js.toString()), 
				CommandCodes.FRE, 1, listener);

	}
	
}
