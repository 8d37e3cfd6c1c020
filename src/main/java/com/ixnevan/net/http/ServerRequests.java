/*
 * Builds a small JSON body for each outgoing request, encodes it with encodeString and hands it to
 * sendBytes with a command code and number. The callback receives the reply. Most requests use GME
 * or SBI; the rest use INV, MWE, SVE, TSA, THM_INFO or MWE_AVATAR. Several command numbers match
 * those the push handlers switch on. Some methods throw JSONException to the caller, while others
 * print it and skip the send.
 */
package com.ixnevan.net.http;

import com.ixnevan.net.RequestCallback;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.object.ShopItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class ServerRequests extends ApiClient {
	/** The section (game) the user opened last. */
	static String currentSection = "";

	/**
	 * One value is shared by the whole process, and each call replaces the previous one.
	 */
	public static void setCurrentSection(String section) {
		currentSection = section;
	}

	/** Accepts a friend request or invitation (INV 1). */
	public static void acceptRequest(ResponseCallback lCallback, String from, String requestId, int type, int option) {
		// The third slot is always 1, where rejectRequest puts a fixed 0 after the id. From "u1",
		// id "r9", type 2 and option 0, this gives [["u1","r9",1,2,0]].
		sendBytes(encodeString(new JSONArray().put(new JSONArray().put(from).put(requestId).put(1).put(type).put(option)).toString()),
				CommandCodes.INV, 1, lCallback);
	}

	/** Declines a friend request or invitation (INV 1). */
	public static void rejectRequest(ResponseCallback lCallback, String requestId) throws JSONException {
		// Only the id and a fixed 0 are sent, so "r9" gives [["r9",0]].
		sendBytes(encodeString(new JSONArray().put(new JSONArray().put(requestId).put(0)).toString()), CommandCodes.INV, 1, lCallback);
	}

	/** The address to upload the user's new avatar to (MWE 4). */
	public static void requestUploadAvatarUrl(ResponseCallback lCallback) throws JSONException {
		// The body is an empty JSON array, and the reply reaches lCallback.
		sendBytes(encodeString("[]"), CommandCodes.MWE, 4, lCallback);
	}

	/** Play now: a table of the game for the user (GME 1). */
	public static void sendStringIntRequest(ResponseCallback lCallback, String game, String user) throws JSONException {
		// Sends two strings, so ("g","u") gives ["g","u"]; the (String, int) overload below uses
		// the same GME command with an int second.
		sendBytes(encodeString(new JSONStringer().array().value(game).value(user).endArray().toString()), CommandCodes.GME, 1, lCallback);
	}
	
	/**
	 * Takes a RequestCallback rather than a ResponseCallback, so this goes through the sendBytes
	 * variant that accepts that type.
	 */
	public static void sendStringRequestWithCallback(RequestCallback lCallback, String msg) throws JSONException{
		byte[] data = encodeString(new JSONStringer().array().value(msg).endArray().toString());

		ApiClient.sendBytes(data,
				CommandCodes.SBI,
				6,
				lCallback);
	}
	
	public static void sendEmptyRequest(RequestCallback lCallback){
		// Passes null where other methods pass encoded bytes; GamePushHandler treats SBI command 7
		// arrays as cash data.
		ApiClient.sendBytes(null,
				CommandCodes.SBI,
				7,
				lCallback);
	}
	
	public static void sendEmptyListRequest(ResponseCallback lCallback){
		// Sends [] under SBI 4; GamePushHandler routes SBI command 4 arrays to onServerList.
		String msg = "[]";
		byte[] data = encodeString(msg);

		ApiClient.sendBytes(data,
				CommandCodes.SBI,
				4,
				lCallback);
	}
	
	public static void sendIntRequest(ResponseCallback lCallback, int id){
		try {
			// Sends [id] under GME 12, so 5 gives [5]; RoomPushHandler forwards GME command 12
			// arrays to phomListener. JSON errors are printed and nothing is sent.
			byte[] data = encodeString(new JSONStringer().array().value(id).endArray().toString());

			ApiClient.sendBytes(data,
					CommandCodes.GME,
					12,
					lCallback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void sendStringRequest(ResponseCallback lCallback, String msg) throws JSONException{
		// Sends one string under GME 0; RoomPushHandler reads GME command 0 arrays as two strings
		// for onRoomInfo.
		byte[] data = encodeString(new JSONStringer().array().value(msg).endArray().toString());

		ApiClient.sendBytes(data,
				CommandCodes.GME,
				0,
				lCallback);
	}
	
	public static void sendStringIntRequest(ResponseCallback lCallback, String msg, int id){
		try {
			// ("t", 5) gives ["t",5]; JSON errors are printed and nothing is sent.
			byte[] data = encodeString(new JSONStringer().array().value(msg).value(id).endArray().toString());

			ApiClient.sendBytes(data,
					CommandCodes.GME,
					1,
					lCallback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void sendStringIntIntRequest(ResponseCallback lCallback, String msg, int id1, int id2){
		try {
			// A fixed 0 is inserted between the two ints, so ("t", 3, 9) sends ["t",3,0,9].
			byte[] data = encodeString(new JSONStringer().array().value(msg).value(id1).value(0L).value(id2).endArray().toString());

			ApiClient.sendBytes(data,
					CommandCodes.GME,
					3,
					lCallback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void sendStringLongRequest(ResponseCallback ls, String string, long app_id) throws JSONException{
		// The long is nested after a fixed 0, so ("g", 42) sends ["g",[0,42]].
		JSONArray localJSONArray = new JSONArray();
		localJSONArray.put(0L);
		localJSONArray.put(app_id);
		byte[] arrayOfByte = encodeString(new JSONStringer().array().value(string).value(localJSONArray).endArray().toString());
		sendBytes(arrayOfByte, CommandCodes.GME, 6, ls);
	}
	
	public static void sendStringListRequest(String string, ResponseCallback ls){
		// Built with JSONArray, which needs no JSONException handling; "s" gives ["s"] under GME
		// 9.
		byte[] data = encodeString(new JSONArray().put(string).toString());
		sendBytes(data, CommandCodes.GME, 9, ls);
	}
	
	public static void sendStringFRequest(ResponseCallback ls, String string){
		try {
			byte[] data = encodeString(new JSONStringer().array().value(string).endArray().toString());
			// Sends ["s"] under SVE 0; a JSON error is printed and nothing is sent.
			sendBytes(data, CommandCodes.SVE, 0, ls);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void sendStringOtherRequest(ResponseCallback ls, String string){
		try {
			byte[] data = encodeString(new JSONStringer().array().value(string).endArray().toString());
			// Same single-string body as sendStringRequest, but under GME 2.
			sendBytes(data, CommandCodes.GME, 2, ls);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void sendStringFiveRequest(ResponseCallback ls, String string) throws JSONException{
		// Sends [string] under SBI 5 and leaves JSONException to the caller.
		byte[] data = encodeString(new JSONStringer().array().value(string).endArray().toString());
		sendBytes(data, CommandCodes.SBI, 5, ls);
	}
	
	public static void sendStringOneRequest(ResponseCallback lCallback, String string) throws JSONException{
		// Two JSON nulls follow the string, so "s" sends ["s",null,null].
		byte[] data = encodeString(new JSONStringer().array().value(string).value(null).value(null).endArray().toString());
		sendBytes(data, CommandCodes.SBI, 1, lCallback);
	}
	
	public static void sendProfileRequest(ResponseCallback lCallback, String phone, String name, int pid, int cid){
		try {
			
			// the literal text "null" is sent as a JSON null
			if(phone!=null && phone.equals("null"))
				phone = null;
			// Slots 1 and 2 are always null, so ("p","n",4,7) sends ["p",null,null,"n",4,7];
			// GamePushHandler routes SBI command 2 arrays to onServerData.
			byte[] data = encodeString(new JSONStringer()
			.array()
			.value(phone)
			.value(null)
			.value(null)
			.value(name)
			.value(pid)
			.value(cid)
			.endArray()
			.toString());
			
			sendBytes(data, CommandCodes.SBI, 2, lCallback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void sendStringBoolRequest(ResponseCallback lCallback, String pid, String phone, boolean ref){
		// The boolean is sent as 1 or 0, so ("p","ph",true) gives ["p","ph",1].
		int referer = ref? 1:0;
		try {
			byte[] data = encodeString(new JSONStringer().array().value(pid).value(phone).value(referer).endArray().toString());
			
			sendBytes(data, CommandCodes.GME, 4, lCallback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void sendBoolRequest(ResponseCallback lCallback, boolean connected){
		int isConnected = connected? 1:0;
		// Built by string concatenation, giving "[1]" or "[0]" with nothing to catch;
		// GamePushHandler passes SBI command 3 arrays to onServerMessage as a string and an int.
		byte[] data = encodeString("["+isConnected+"]");
		
		sendBytes(data, CommandCodes.SBI, 3, lCallback);
	}
	
	public static void sendNameRequest(String name){
		try {
			byte[] data = encodeString(new JSONStringer().array().value(name).endArray().toString());
			// Because a NoOpListener receives the reply, the caller cannot observe the GME 7
			// result or any error.
			sendBytes(data, CommandCodes.GME, 7, new NoOpListener());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void sendShopItemRequest(ShopItem shopItem, String[] ids, ResponseCallback lCallback) throws JSONException{
		// A null getter result removes its key from the object, and a null ids array throws
		// NullPointerException before anything is sent.
		JSONObject object = new JSONObject();
		object.put("url", shopItem.getItemUrl());
		object.put("url_large", shopItem.getItemUrlLarge());
		object.put("price", shopItem.getNcoin());
		object.put("item_id", shopItem.getItemId());
		JSONArray lJSONArray = new JSONArray();
		// Recipients keep their order, so ids {"a","b"} give "to":["a","b"], and an empty array
		// gives "to":[].
		for(int i=0;i<ids.length;i++){
			lJSONArray.put(ids[i]);
		}
		object.put("to", lJSONArray);
		byte[] data = encodeString(object.toString());
		
		ApiClient.sendBytes(data, CommandCodes.TSA, 0, lCallback);
	}
	
	public static void sendEmptyOtherRequest(ResponseCallback lCallback){
		// Sends an empty JSON array under THM_INFO 4.
		ApiClient.sendBytes(encodeString("[]"),
				CommandCodes.THM_INFO,
				4,
				lCallback);
	}
	
	public static void sendAvatarRequest(ResponseCallback ls, String pid) throws JSONException{
		// A null pid removes the avatar key, so the body becomes {}.
		JSONObject object = new JSONObject();
		object.put("avatar", pid);
		byte[] arrayOfByte = encodeString(object.toString());
		sendBytes(arrayOfByte, CommandCodes.MWE_AVATAR, 3, ls);
	}
}
