/*
 * Holds one named group of cash-out options, read from a JSON array of [id, value] pairs into
 * parallel int arrays, where ids[i] pairs with values[i].
 */
package com.ixnevan.vip;

import org.json.JSONArray;
import org.json.JSONException;

final class CashOutOptions {
	
	final VipCashOutActivity activity;
	String name;
	int[] ids;
	int[] values;

	public CashOutOptions(VipCashOutActivity activity, String name, JSONArray options) {
		this.activity = activity;
		try {
			this.name = name;
			ids = new int[options.length()];
			values = new int[options.length()];
			// Each entry is a pair [id, value]
			for (int i = 0; i < options.length(); i++) {
				JSONArray item = options.getJSONArray(i);
				ids[i] = item.getInt(0);
				values[i] = item.getInt(1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
