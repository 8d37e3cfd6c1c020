package com.ixnevan.net.http;

import android.content.Context;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net.ServerConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's requests to the game server, one method each, and the base of the request
 * classes. Each sends its 3-letter code, sub-command and JSON body over the connection;
 * the reply reaches the callback.
 * LGI: 0 login, 1 login with a channel (VIP PIN), 2 login with the device, 3 logout,
 *      4 resume the session, 5 create an account, 6 language.
 * ACC: 2 register, 3 reset the password, 4 verify a social account, 5 check a key code.
 * CPW 0 change the password. THM 0 the app's settings. HLP 0 the stored keys.
 * MSG 0 feedback. PAYMENT: 1 methods, 2 amounts, 3 card form, 4 submit a card.
 * ANC: 0 notification list, 1 one notification, 2 the latest for the ticker.
 * HME: 0 game list, 1 one game's info. MWE: 1 assets, 2 archive, 4 avatar upload address.
 */
public class ApiClient extends RequestHelper {

	/**
	 * The connection is one shared instance. Every request method that takes a context passes it
	 * here before sending.
	 */
	public static void init(Context context) {
		ServerConnection.getInstance().setContext(context);
	}

	/**
	 * The body is a JSON array in argument order, so that order is what the server reads. A null
	 * is put as JSON null so later values keep their slots. With no values the body is [].
	 */
	private static void send(ResponseCallback callback, byte[] code, int command, Object... values) {
		JSONArray body = new JSONArray();
		for (Object value : values) {
			body.put(value == null ? JSONObject.NULL : value);
		}
		sendBytes(encodeString(body.toString()), code, command, callback);
	}

	public static void login(ResponseCallback callback, String user, String password, Context context) {
		init(context);
		send(callback, CommandCodes.LGI, 0, user, password);
	}

	public static void loginWithChannel(ResponseCallback callback, String user, String pin, String channel, Context context) {
		init(context);
		send(callback, CommandCodes.LGI, 1, user, pin, channel);
	}

	public static void loginWithDevice(ResponseCallback callback, String account, String device, String channel) {
		send(callback, CommandCodes.LGI, 2, account, device, channel);
	}

	public static void logout(ResponseCallback callback) {
		send(callback, CommandCodes.LGI, 3);
	}

	/** Gives the saved session back to the server after a reconnection; nothing waits for the reply. */
	public static void resumeSession(Context context) {
		init(context);
		// The cast requires the application object to be MyApplication.
		send(new NoOpListener(), CommandCodes.LGI, 4, ((com.ixnevan.ui.MyApplication) context.getApplicationContext()).getSession());
	}

	public static void createAccount(ResponseCallback callback, String user, String password, Context context) {
		init(context);
		send(callback, CommandCodes.LGI, 5, user, password);
	}

	public static void requestLanguage(ResponseCallback callback, String language) {
		send(callback, CommandCodes.LGI, 6, language);
	}

	/** [user, password, email, phone, full name, birthday, gender, city, channel] */
	public static void register(ResponseCallback callback, String[] fields) {
		// The cast makes the array itself the varargs list, so each field is its own element.
		// Without it the whole array would be one element.
		send(callback, CommandCodes.ACC, 2, (Object[]) fields);
	}

	public static void resetPassword(ResponseCallback callback, String user, String email) {
		send(callback, CommandCodes.ACC, 3, user, email);
	}

	public static void verifySocialAccount(ResponseCallback callback, String network, String profile, String token, Context context) {
		init(context);
		send(callback, CommandCodes.ACC, 4, network, profile, token);
	}

	public static void checkKeyCode(ResponseCallback callback, String keyCode) {
		send(callback, CommandCodes.ACC, 5, keyCode);
	}

	public static void changePassword(String oldPassword, String newPassword, ResponseCallback callback) {
		send(callback, CommandCodes.CPW, 0, oldPassword, newPassword);
	}

	public static void fetchConfig(ResponseCallback callback, Context context) throws JSONException {
		init(context);
		send(callback, CommandCodes.THM, 0);
	}

	public static void sendKeys(JSONArray keys, ResponseCallback callback) {
		// A null key list is sent as an empty array, giving the body [[]].
		send(callback, CommandCodes.HLP, 0, keys == null ? new JSONArray() : keys);
	}

	public static void sendMessage(int topic, String text, ResponseCallback callback) {
		send(callback, CommandCodes.MSG, 0, topic, text);
	}

	public static void requestPurchaseMethod(ResponseCallback callback) throws JSONException {
		send(callback, CommandCodes.PAYMENT, 1);
	}

	public static void requestPurchaseQuantity(ResponseCallback callback, String supplier, int supplierId) throws JSONException {
		send(callback, CommandCodes.PAYMENT, 2, supplier, supplierId);
	}

	public static void requestForm(ResponseCallback callback, String supplier, int supplierId) throws JSONException {
		send(callback, CommandCodes.PAYMENT, 3, supplier, supplierId);
	}

	public static void submitCard(ResponseCallback callback, String supplier, int supplierId, String code, String serial) {
		send(callback, CommandCodes.PAYMENT, 4, supplier, supplierId, code, serial);
	}

	public static void requestNotificationList(int offset, int count, ResponseCallback callback, String user) throws JSONException {
		// Offset and count go as numbers: offset 20, count 10 and user "a" give [20,10,"a"].
		send(callback, CommandCodes.ANC, 0, offset, count, user);
	}

	public static void requestNotificationDetail(int id, ResponseCallback callback) throws JSONException {
		send(callback, CommandCodes.ANC, 1, id);
	}

	public static void getLatestNotifications(int offset, int count, ResponseCallback callback, String session) throws JSONException {
		send(callback, CommandCodes.ANC, 2, offset, count, session);
	}

	public static void requestGameList(ResponseCallback callback, String category) {
		send(callback, CommandCodes.HME, 0, category);
	}

	public static void requestAssetsInfo(String userId, ResponseCallback callback) throws JSONException {
		send(callback, CommandCodes.MWE, 1, userId);
	}

	public static void requestArchiveInfo(String userId, ResponseCallback callback) throws JSONException {
		send(callback, CommandCodes.MWE, 2, userId);
	}

	/** A path request with the language and a category id in its query. */
	public static void requestWithLang(String path, String language, String categoryId, ResponseCallback callback) throws JSONException {
		// Sent through sendPath with a query object, not as an array body. JSONObject.put with a
		// null value removes the key, so a null language or category id is left out.
		JSONObject query = new JSONObject();
		query.put("lang", language);
		query.put("cid", categoryId);
		sendPath(path, query, null, callback);
	}

	/** A path request with the language in its query. */
	public static void requestApi(String path, String language, JSONObject query, ResponseCallback callback) throws JSONException {
		// A query passed in is changed, not copied. Its "lang" is set or overwritten, and the
		// caller's object keeps that change.
		if (query == null) {
			query = new JSONObject();
		}
		query.put("lang", language);
		sendPath(path, query, null, callback);
	}
}
