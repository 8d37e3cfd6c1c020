/*
 * Fills the list from the server's ok array, creating one FreeChipsItem per inner array, and
 * notifies the adapter once at the end.
 */
package com.ixnevan.ui;

import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;

/**
 * Shows the free-chips offers the server listed.
 */
final class FreeChipsResponseRunnable implements Runnable {
	final FreeChipsListActivity activity;
	final JsonObjectPacket packet;

	FreeChipsResponseRunnable(FreeChipsListActivity activity, JsonObjectPacket packet) {
		this.activity = activity;
		this.packet = packet;
	}

	@Override
	public final void run() {
		try {
			// A reply without an ok key, or no adapter yet, shows the empty message instead of the
			// list.
			if (!packet.hasKey("ok") || activity.adapter == null) {
				FreeChipsListActivity.showEmptyMessage(activity);
				return;
			}
			JSONArray items = packet.getJsonArray("ok");
			if (items.length() == 0) {
				FreeChipsListActivity.showEmptyMessage(activity);
				return;
			}
			// Loading is hidden only when at least one offer exists.
			FreeChipsListActivity.hideLoading(activity);
			for (int i = 0; i < items.length(); i++) {
				activity.adapter.add(new FreeChipsItem(items.getJSONArray(i)));
			}
			activity.adapter.notifyDataSetChanged();
		} catch (Exception e) {
			Logger.error("BaseActivityOutGame_DEV", "Error@freeChips:" + e.getMessage(), e);
			FreeChipsListActivity.showEmptyMessage(activity);
		}
	}
}
