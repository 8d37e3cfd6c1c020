/*
 * Handles transaction-log responses for LogAdapter and ignores any that arrive through a callback
 * the adapter has since replaced.
 */
package com.ixnevan.us.transaction;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

final class LogCallback implements ResponseCallback {
	LogCallback(LogAdapter adapter) {
		this.adapter = adapter;
	}

	final LogAdapter adapter;

	@Override
	public final void onError(String message, int code,
                        String detail) {
	}

	@Override
	public final void onResponse(JsonObjectPacket json) throws JSONException {
		// a page asked for before the filter changed
		if (adapter.callback != this) {
			return;
		}
		adapter.requesting = false;
		// Must match LogAdapter's page size. With 11 rows requested, 11 returned means more pages
		// exist (startLoading, keep 10), while 7 returned stops loading.
		final int pageSize = 10;
		JSONObject data = json.getJsonObject("data");
		JSONArray content = data.getJSONArray("content");
		LogEntry entry;
		int length = content.length();

		if (length > pageSize) {
			adapter.startLoading();
			length = pageSize;
		} else {
			adapter.stopLoading();
		}

		// add to the list on the UI thread, with its refresh
		ArrayList<LogEntry> page = new ArrayList<LogEntry>();
		// Only the first length rows are parsed, so the extra probe row is never shown.
		for (int i = 0; i < length; i++) {
			entry = new LogEntry(content.getJSONObject(i));
			page.add(entry);
		}

		// notify through the handler
		adapter.nextPage();
		adapter.handler.post(new NotifyRunnable(this, page));
	}

	@Override
	public final void onError(String message, int code) {
		// A stale callback must not stop loading or clear requesting for the request that replaced
		// it.
		if (adapter.callback != this) {
			return;
		}
		adapter.stopLoading();
		adapter.requesting = false;
	}
}
