/*
 * Seats a player from an array whose indices 1 to 5 hold name, money, seat, note and avatar,
 * passing flag through to addPlayer. Any failure is printed.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.utils.GameException;

import org.json.JSONArray;
import org.json.JSONException;

final class SeatUpdateTask implements Runnable {
	
	final SongBacActivity activity;
	final JSONArray data;
	final boolean flag;

	SeatUpdateTask(SongBacActivity activity, JSONArray array, boolean flag) {
		this.activity = activity;
		this.data = array;
		this.flag = flag;
	}
	public final void run() {
		// A missing avatar at index 5 falls back to "{}" instead of aborting the task.
		String avatar = "{}";
		try {
			avatar = data.getString(5);
		} catch (JSONException ignored) {
		}
		try {
			activity.addPlayer(data.getString(1), data.getLong(2), data.getInt(3), data.getString(4), avatar, flag);
		} catch (RuntimeException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
