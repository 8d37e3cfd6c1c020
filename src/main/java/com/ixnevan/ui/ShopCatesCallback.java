/*
 * Saves each categories reply in preferences under its API path, replacing any cached copy; the
 * reply is posted for display only when nothing was cached before.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

/**
 * Answer of the shop categories: cached, and shown when nothing cached was shown.
 */
final class ShopCatesCallback implements ResponseCallback {
	final ShopActivity activity;

	ShopCatesCallback(ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) {
		String cached = activity.prefs.getString("/apis/shopping/listcates", "");
		String fresh = packet.jsonObject.toString();
		// commit writes synchronously on the thread that runs this callback.
		activity.prefs.edit().putString("/apis/shopping/listcates", fresh).commit();
		// On the first run the cache holds "", so the fresh reply is shown; later replies only
		// refresh the cache.
		if (cached.length() == 0) {
			activity.handler.post(new ShopContentRunnable(activity, packet.jsonObject, null));
		}
	}

	@Override
	public final void onError(String message, int code) {
		activity.showErrorMessage(message, code);
	}

	@Override
	public final void onError(String message, int code, String data) {
	}
}
