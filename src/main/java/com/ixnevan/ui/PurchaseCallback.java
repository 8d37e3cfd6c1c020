/*
 * First posts a ResponseRunnable, which updates the progress and message views. If the reply has
 * an "ok" array, each entry then becomes a product with a chip icon chosen by its position, and
 * the list goes to postPages.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.IapProduct;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Answer of the store products ({productId, money, chips} each): shows them; picking one asks
 * the store for the purchase.
 */
final class PurchaseCallback implements ResponseCallback {
	final BuyChipSelectAmountActivity activity;

	PurchaseCallback(BuyChipSelectAmountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		// Posted before the "ok" check, so progress stops even for replies with no product list.
		activity.handler.post(new ResponseRunnable(activity, packet));
		if (!packet.hasKey("ok")) {
			return;
		}
		JSONArray incomingItems = packet.getJsonArray("ok");
		ArrayList<IapProduct> items = new ArrayList<IapProduct>();
		for (int pos = 0; pos < incomingItems.length(); ++pos) {
			IapProduct item = new IapProduct(incomingItems.getJSONObject(pos));
			// The icon depends only on the index: the third entry gets chipIcon(2), whatever its
			// price.
			item.level = BuyChipSelectAmountActivity.chipIcon(pos);
			items.add(item);
		}
		BuyChipSelectAmountActivity.postPages(activity, items);
	}

	@Override
	public final void onError(String message, int code) {
		// Only the two-argument error form reports the error; the three-argument one does nothing.
		activity.showErrorMessage(message, code);
	}

	@Override
	public final void onError(String message, int code, String data) {
	}
}
