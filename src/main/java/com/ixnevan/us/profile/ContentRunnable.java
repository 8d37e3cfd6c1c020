/*
 * Runnable posted to the UI thread that gives the fetched content array to the callback's panel as
 * gifts.
 */
package com.ixnevan.us.profile;

import org.json.JSONArray;

final class ContentRunnable implements Runnable {
	ContentRunnable(ContentCallback callback, JSONArray result) {
		this.callback = callback;
		this.content = result;
	}

	final ContentCallback callback;
	final JSONArray content;

	@Override
	public final void run() {
		callback.panel.setGifts(content);
	}
}
