package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.maubinh.customviews.PlayerSeat;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Applies the reply to the user's ready or not-ready request, [state]: his ready mark and his buttons.
 */
final class ArrayUpdateRunnable implements Runnable {
	final MauBinhActivity activity;
	final JSONArray array;

	ArrayUpdateRunnable(MauBinhActivity activity, JSONArray array) {
		this.activity = activity;
		this.array = array;
	}

	@Override
	public final void run() {
		try {
			// A reply whose first item is not a number changes nothing.
			int state = array.getInt(0);
			PlayerSeat seat = (PlayerSeat) activity.seats.get(activity.app.getCurrentUser().name);
			if (seat != null) {
				// The ready mark shows only between rounds and only for state 1.
				seat.setHighlighted(!activity.gameRunning && state == 1);
			}
			// The buttons follow the reply only once the user's player info is known.
			if (activity.playerInfo != null) {
				activity.updateActionButtons(state, 0, activity.playerInfo.isOwner);
			}
		} catch (JSONException e) {
		}
	}
}
