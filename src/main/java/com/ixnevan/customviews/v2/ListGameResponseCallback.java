/*
 * Stores the "content" array from the packet's "data" object on the list view, then posts a
 * ListGameResponseRunnable to render it. Both error overloads ignore the error.
 */
package com.ixnevan.customviews.v2;

import org.json.JSONException;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class ListGameResponseCallback implements ResponseCallback {
	final ListGameView listView;

	ListGameResponseCallback(ListGameView view) {
		listView = view;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		// Assigned before the post, so the runnable reads this array.
		listView.gameArray = packet.getJsonObject("data").getJSONArray(
				"content");
		listView.handler.post(new ListGameResponseRunnable(this));
	}

	@Override
	public final void onError(String detail, int code) {
	}

	@Override
	public final void onError(String detail, int code, String responseText) {
	}
}
