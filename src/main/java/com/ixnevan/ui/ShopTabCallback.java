/*
 * Handles the server's reply for one shop tab. The reply's JSON text is compared with the copy
 * saved in the activity's preferences under the tab's URL. Only when they differ is the new text
 * saved and a ShopContentRunnable posted to the activity's handler to redraw the tab.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

/**
 * Answer of a shop category's items: cached, and shown unless the cached copy already shows them.
 */
final class ShopTabCallback implements ResponseCallback {
	final ShopActivity activity;
	final String tabUrl;

	ShopTabCallback(ShopActivity activity, String tabUrl) {
		this.activity = activity;
		this.tabUrl = tabUrl;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) {
		String cached = activity.prefs.getString(tabUrl, "");
		String fresh = packet.jsonObject.toString();
		// Equal text means the screen already shows this content from the saved copy, so nothing
		// is saved or redrawn.
		if (!fresh.equals(cached)) {
			activity.prefs.edit().putString(tabUrl, fresh).commit();
			activity.handler.post(new ShopContentRunnable(activity, packet.jsonObject, tabUrl));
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
