/*
 * Turns request bodies into escaped byte arrays and sends them as Packets through the
 * ServerConnection singleton. When the connection is down, it instead queues each request behind a
 * ReconnectListener and starts a reconnect. The encode helpers feed escapeUnicode, sendBytes
 * delegates to sendBytesWithContext, and sendPath and sendPathAlt wrap a path and query for
 * command code PRX.
 */
package com.ixnevan.net.http;

import android.content.Context;

import com.ixnevan.net.Packet;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net.ServerConnection;
import com.ixnevan.utils.AppLocale;
import com.ixnevan.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class RequestHelper {
	
	// Replaces every character from '~' upward with a \\uXXXX escape
	private static String escapeUnicode(String strJson) {
		try {
			int len = strJson.length();
			for (int i = 0; i < len; i++) {
				try {
					char ch = strJson.charAt(i);
					if (ch >= 126) {
						String left = strJson.substring(0, i);
						String right = strJson.substring(i + 1);
						String karakter = Integer.toHexString(strJson
								.charAt(i));
						karakter = ("000" + karakter).toUpperCase();
						karakter = "\\u" + karakter.substring(karakter.length() - 4);
						strJson = left + karakter + right;
						// The escape is six characters long: this step skips five and the loop's
						// i++ skips the sixth. len is refreshed because the string grew.
						i += 5;
						len = strJson.length();
					}
				} catch (Exception ex) {
					System.out.println(" Exception -strJson.charAt(i)= "
							+ strJson.charAt(i));
				}
			}
		} catch (Exception ex) {
			Logger.log("Encode", ex.toString());
		}
		return strJson;
	}
	
	protected static String sendBytes(byte[] content,
			byte[] ids0, int ids1, ResponseCallback listener) {
		return sendBytesWithContext(content, ids0, ids1, listener, null);
	}

	protected static String sendBytesWithContext(byte[] content,
			byte[] ids0, int ids1, ResponseCallback listener, Context context) {
		// A null body is replaced by [].
		if (content == null) {
			content = "[]".getBytes();
			content = escapeUnicode(new String(content)).getBytes();
		}
		if (ServerConnection.getInstance().isConnected()) {
			Logger.log("Service", new String(ids0) + " " + ids1 + " " + new String(content));
			Packet packet = new Packet((byte) 0, (byte) 1,
					ids0, (byte)(ids1 & 0xFF), listener.hashCode(), content);
			ServerConnection.getInstance().sendRequest(packet, listener);			
		} else {
			// The command code and body are kept so that the same packet can be rebuilt after
			// reconnecting.
			ReconnectListener l1 = new ReconnectListener(
					ids1, ids0, listener, content);
			NotificationCenter.getInstance().register("NETWORK_NOTIFICATION", l1);
			
			if (context != null) {
				ServerConnection.getInstance().setContext(context);
			}
			
			// When an attempt is already under way, the queued listener waits for it and "" is
			// returned.
			if (ServerConnection.getInstance().connecting) {
				return "";
			}
			Logger.log("Service", "Session reconnect " + new String(ids0) + " " + ids1 + " " + new String(content));
			ServerConnection.getInstance().openConnection2(true);
		}
		return ids0 + "" + ids1;
	}
	
	public static void sendPath(String path, JSONObject query, String
			protocol, ResponseCallback listener) throws JSONException {

		// The put is a separate statement that runs every time, so a caller's query object gains a
		// language key.
		if (query == null) query = new JSONObject(); query
		.put("language", AppLocale.language);
		JSONObject js = new JSONObject();
		js.put("path", path);
		if (query != null) {
			js.put("query", query);
		}
		if (protocol != null &&
				!protocol.equals("")) {
			js.put("protocol", protocol);
		}

		// sendPath and sendPathAlt differ only in the sub-code: 88 here and 86 there.
		sendBytes(escapeUnicode(js.toString()).getBytes(), CommandCodes.PRX, 88, listener);
	}

	public static void sendPathAlt(String path, JSONObject query, String
			protocol, ResponseCallback listener) throws JSONException {
		if (query == null) query = new JSONObject();
		query.put("language", AppLocale.language);
		JSONObject js = new JSONObject();
		js.put("path", path);
		if (query != null) {
			js.put("query", query);
		}
		if (protocol != null &&
				!protocol.equals("")) {
			js.put("protocol", protocol);
		}

		sendBytes(escapeUnicode(js.toString()).getBytes(), CommandCodes.PRX, 86, listener);
	}

	protected static byte[] encodeStringArray(String[] array) throws JSONException {
		JSONStringer js = new JSONStringer().array();
		for (int i = 0, il = array.length; i < il; i++) {
			js.value(array[i]);
		}
		js.endArray();	
		return escapeUnicode(js.toString()).getBytes();
	}
	public static byte[] encodeString(String str) {
		// After escaping, every char is below 126, so getBytes gives one byte per char under an
		// ASCII-compatible default charset.
		return escapeUnicode(str).getBytes();
	}

}
