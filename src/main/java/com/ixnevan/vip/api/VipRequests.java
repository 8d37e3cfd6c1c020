/*
 * Builds JSON request bodies for VIP account actions, turns each into bytes with the inherited
 * encodeString and passes them to sendBytes with a command code and a sub-number. Replies arrive
 * later through the ResponseCallback given to each method.
 */
package com.ixnevan.vip.api;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net.http.RequestHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class VipRequests extends RequestHelper {

	/**
	 * Sends an empty JSON object under ACC 8; only the command and sub-number say what is asked
	 * for.
	 */
	public static void fetchAccountInfo(ResponseCallback resp) {
		JSONObject body = new JSONObject();
		
		byte[] payload = encodeString(body.toString());
		sendBytes(payload, CommandCodes.ACC, 8, resp);
	}
	
	/** The VIP game list: HME 3, reply ok = [[[code, title], ...]] */
	public static void requestGameList(ResponseCallback resp) {
		sendBytes(encodeString("[]"), CommandCodes.HME, 3, resp);
	}

	/**
	 * Sends user id, PIN and captcha under CPW 7. If a put throws, nothing is sent and resp is
	 * never called.
	 */
	public static void verifyPinCode(ResponseCallback resp, String userId, String pinCode, String captcha) {
		try {
			JSONObject body = new JSONObject();
			body.put("userid", userId);
			body.put("pin_code", pinCode);
			body.put("captcha", captcha);
			
			byte[] payload = encodeString(body.toString());
			sendBytes(payload, CommandCodes.CPW, 7, resp);
		}
		catch (JSONException e) {
			
		}
	}

	/**
	 * Uses the same CPW command as verifyPinCode but sub-number 8, and adds phone and email to the
	 * body.
	 */
	public static void requestPinCode(ResponseCallback resp, String uid, String phone, String email, String pin, String captcha) {
		try {
			JSONObject body = new JSONObject();
			body.put("userid", uid);
			body.put("phone", phone);
			body.put("email", email);
			body.put("pin_code", pin);
			body.put("captcha", captcha);
	
			byte[] payload = encodeString(body.toString());
			sendBytes(payload, CommandCodes.CPW, 8, resp);
		}
		catch (JSONException e) {
			
		}
	}

	/**
	 * Sends the card purchase under ACC 9, with price and gold as the strings passed in, unparsed.
	 */
	public static void purchaseCard(ResponseCallback resp, String cardName, String price, String gold) {
		try {
			JSONObject body = new JSONObject();
			body.put("card_name", cardName);
			body.put("price", price);
			body.put("gold", gold);
			
			byte[] payload = encodeString(body.toString());
			sendBytes(payload, CommandCodes.ACC, 9, resp);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
