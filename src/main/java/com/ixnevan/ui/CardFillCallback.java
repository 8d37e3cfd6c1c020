/*
 * Turns a supplier's amount rows into top-up products and hands them to the activity as pages.
 * Every reply, even one without "ok", is first posted to the UI thread as a ResponseRunnable.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.IapProduct;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Answer of a scratch-card supplier's amounts ([card value, chips, bonus chips] each): shows them
 * as top-up items; picking one opens the card form.
 */
final class CardFillCallback implements ResponseCallback {
	final BuyChipSelectAmountActivity activity;

	CardFillCallback(BuyChipSelectAmountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		activity.handler.post(new ResponseRunnable(activity, packet));
		// A reply without "ok" stops here, after its ResponseRunnable was posted, so no pages are
		// built.
		if (!packet.hasKey("ok")) {
			return;
		}
		JSONArray incomingItems = packet.getJsonArray("ok");
		ArrayList<IapProduct> items = new ArrayList<IapProduct>();
		for (int pos = 0; pos < incomingItems.length(); ++pos) {
			JSONArray jsonItem = incomingItems.getJSONArray(pos);
			// A row of three or more values also carries the bonus, so [50000, 50000, 5000] uses
			// the three-argument constructor and [50000, 50000] uses the two-argument one. A row
			// of fewer than two values throws JSONException.
			IapProduct item = jsonItem.length() > 2
					? new IapProduct(jsonItem.getLong(0), jsonItem.getLong(1), jsonItem.getLong(2))
					: new IapProduct(jsonItem.getLong(0), jsonItem.getLong(1));
			item.type = 1;
			// The icon depends only on the row's position in the list.
			item.level = BuyChipSelectAmountActivity.chipIcon(pos);
			items.add(item);
		}
		BuyChipSelectAmountActivity.postPages(activity, items);
	}

	@Override
	public final void onError(String message, int code) {
		activity.showErrorMessage(message, code);
	}

	/**
	 * Unlike the two-argument overload, this one shows nothing.
	 */
	@Override
	public final void onError(String message, int code, String data) {
	}
}
