/*
 * Runs an activity's finishRound off the calling thread, so its waits between round-end stages
 * don't block that thread. A JSONException from the packet is logged under the activity's class
 * name.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class RoundEndThread extends Thread {

	final SongBacActivity activity;
	final JsonArrayPacket packet;

	RoundEndThread(SongBacActivity activity, JsonArrayPacket packet) {
		this.activity = activity;
		this.packet = packet;
	}

	@Override
	public final void run() {
		try {
			activity.finishRound(packet);
		} catch (JSONException e) {
			Logger.error(activity.getClass().getSimpleName(), "Error:" + e.getMessage(), e);
		}
	}
}
