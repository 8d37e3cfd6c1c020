package com.ixnevan.ui;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A way to get free chips: [id, title, description, sms format] as the server lists it.
 */
final class FreeChipsItem {
	final int id;
	final String title;
	final String description;
	final String smsFormat;

	FreeChipsItem(JSONArray item) throws JSONException {
		// The id and title are required and throw if missing. The description and SMS format fall
		// back to empty.
		this.id = item.getInt(0);
		this.title = item.getString(1);
		this.description = item.optString(2, "");
		this.smsFormat = item.optString(3, "");
	}
}
