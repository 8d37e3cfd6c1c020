/*
 * Both outcomes post a LeaderboardContentRunnable with true to the activity's handler. An error
 * passes null instead of the reply's JSON object, and the error code and message are not passed
 * on.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

/**
 * Answer of the leaderboard categories: shows the first one on the UI thread.
 */
final class CategoryLoadCallback implements ResponseCallback {
	final LeaderboardCateActivity activity;

	CategoryLoadCallback(LeaderboardCateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) {
		activity.handler.post(new LeaderboardContentRunnable(activity, packet.jsonObject, true));
	}

	@Override
	public final void onError(String message, int code) {
		activity.handler.post(new LeaderboardContentRunnable(activity, null, true));
	}

	/**
	 * The detail is dropped.
	 */
	@Override
	public final void onError(String message, int code, String data) {
		onError(message, code);
	}
}
