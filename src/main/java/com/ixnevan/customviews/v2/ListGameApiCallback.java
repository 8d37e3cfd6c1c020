/*
 * Response callback that forwards a successful packet to the list view's onResponse and shows the
 * detail of a two-argument error; the three-argument error overload does nothing.
 */
package com.ixnevan.customviews.v2;

import org.json.JSONException;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class ListGameApiCallback implements ResponseCallback {
	final ListGameView listView;

	ListGameApiCallback(ListGameView view) {
		listView = view;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		listView.onResponse(packet);
	}

	@Override
	public final void onError(String detail, int code) {
		listView.showMessage(detail);
	}

	@Override
	public final void onError(String detail, int code, String responseText) {
	}
}
