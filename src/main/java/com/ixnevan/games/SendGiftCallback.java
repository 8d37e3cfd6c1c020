/*
 * Gift-purchase response callback that moves every outcome onto activity.handler: a response is
 * handled by SendGiftResultTask, and either error form becomes a toast runnable.
 */
package com.ixnevan.games;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ShopItem;

final class SendGiftCallback implements ResponseCallback {
	final GameActivity activity;
	final ShopItem shopItem;
	SendGiftCallback (GameActivity activity, ShopItem shopItem) {
		this.activity = activity;
		this.shopItem = shopItem;
	}
	@Override
	public final void onResponse (JsonObjectPacket response) {
		activity.handler.post(new SendGiftResultTask(this, response));
	}
	@Override
	public final void onError (String message, int code) {
		activity.handler.post(new ToastMessageRunnableA(this, message));
	}
	@Override
	public final void onError (String title, int code, String message) {
		// This overload hands the title, not the message, to the toast runnable.
		activity.handler.post(new ToastMessageRunnableB(this, title));
	}
}
