package com.ixnevan.ui;

import com.ixnevan.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a shop answer: the categories (no tab url) or the items of a category.
 */
final class ShopContentRunnable implements Runnable {
	final ShopActivity activity;
	final JSONObject response;
	final String tabUrl;

	ShopContentRunnable(ShopActivity activity, JSONObject response, String tabUrl) {
		this.activity = activity;
		this.response = response;
		this.tabUrl = tabUrl;
	}

	@Override
	public final void run() {
		try {
			if (tabUrl == null) {
				activity.showCategories(response);
			} else {
				// Items replace the adapter's list. Categories leave the list as it is.
				activity.adapter.clear();
				activity.showItems(response);
			}
		} catch (JSONException e) {
			Logger.error("ShopActivity_JDOE", "Error@onComplete:" + e.getMessage(), e);
		}
	}
}
