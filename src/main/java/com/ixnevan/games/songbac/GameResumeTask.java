/*
 * Re-randomizes the coins and then shakes the bowl with the given array. A JSONException is logged
 * and ends the task.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

final class GameResumeTask implements Runnable {

	final XocDiaActivity activity;
	final JSONArray array;
	
	GameResumeTask(XocDiaActivity activity, JSONArray array) {
		this.activity = activity;
		this.array = array;
	}
	public final void run() {
		try {
			XocDiaActivity.randomizeCoins(activity);
			XocDiaActivity.shakeBowl(activity, array);
		} catch (JSONException e) {
			Logger.error("XocDiaActivity", e.getMessage(), e);
		}
	}
	
}
