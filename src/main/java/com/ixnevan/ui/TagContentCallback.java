/*
 * Handles the reply for a tag's leaderboard. Both success and error post a
 * LeaderboardContentRunnable to the activity's handler, with the reply's JSON on success and null
 * on error. The three-argument error goes the same way as the two-argument one.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

/**
 * Answer of a leaderboard tag's list: fills the list on the UI thread.
 */
final class TagContentCallback implements ResponseCallback {
	final LeaderboardCateActivity activity;

	TagContentCallback(LeaderboardCateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) {
		activity.handler.post(new LeaderboardContentRunnable(activity, packet.jsonObject, false));
	}

	@Override
	public final void onError(String message, int code) {
		activity.handler.post(new LeaderboardContentRunnable(activity, null, false));
	}

	@Override
	public final void onError(String message, int code, String data) {
		onError(message, code);
	}
}
