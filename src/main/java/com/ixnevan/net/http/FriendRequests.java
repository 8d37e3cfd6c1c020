/*
 * Builds JSON bodies for friend and invitation requests and sends each through sendBytes under FRE
 * commands 0 and 10 or INV commands 2 and 1. Build errors are logged rather than thrown. Because
 * the exception arrives before sendBytes runs, the callback then gets nothing.
 */
package com.ixnevan.net.http;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONStringer;

public final class FriendRequests extends ApiClient {
	public static void requestFriendList(ResponseCallback listener) {
		try {
			// The body never varies: it is always the two longs [0,-1].
			sendBytes(encodeString(new JSONStringer()
			.array()
			.value(0L)
			.value(-1L)
			.endArray()
			.toString()
			), CommandCodes.FRE, 0, listener);
		} catch (JSONException e) {
			Logger.error("FriendRequest", "Error@friendList:"+e.getMessage(), e);
		}
	}
	
	public static void requestMakeFriend(ResponseCallback ls, final String feu) {
		try {
			// The second element is always an empty string, so feu "u1" sends ["u1",""].
			sendBytes(encodeString(new JSONStringer()
			.array()
			.value(feu)
			.value("")
			.endArray()
			.toString()
			), CommandCodes.INV, 2, ls);
		} catch (JSONException e) {
			Logger.error("FriendRequest", "Error@makeFriend:"+e.getMessage(), e);
		}
	}
	
	public static void sendFriendPair(ResponseCallback ls, final String feu, final String deu) {
		try {
			JSONStringer lJSONStringer1 = new JSONStringer();
			JSONStringer lJSONStringer2 = new JSONStringer();
			lJSONStringer2.array().value(feu).value(deu).endArray();
			// The pair is wrapped one level deeper, so feu "a" and deu "b" send [["a","b"]].
			lJSONStringer1.array().value(lJSONStringer2).endArray();
			sendBytes(encodeString(lJSONStringer1.toString()), CommandCodes.FRE, 10, ls);
		} catch (JSONException e) {
			Logger.error("FriendRequest", "Error@friendList:"+e.getMessage(), e);
		}
	}
	
	public static void respondInvitation(ResponseCallback ls, final String deu, final String feu,
			final int status) {
		try {
			// Sends [[deu, feu, status]], for example [["d","f",1]]. ServerRequests.acceptRequest
			// and rejectRequest use the same INV 1 code with other inner layouts.
			JSONArray localJSONArray = new JSONArray();
			JSONArray state = new JSONArray();
			state.put(deu);
			state.put(feu);
			state.put(status);
			localJSONArray.put(state);
			sendBytes(encodeString(localJSONArray.toString()), CommandCodes.INV, 1, ls);
		} catch (RuntimeException e) {
			Logger.error("FriendRequest", "Error@responeInvitation:"+e.getMessage(), e);
		}
	}
	
}
