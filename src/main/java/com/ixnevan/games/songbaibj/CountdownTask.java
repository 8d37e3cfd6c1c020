/*
 * Logs the action controls' current state, clears every seat's selected flag, shows the open-all
 * control to the current user when eligible, and starts the time-left countdown.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.games.songbai.bacayv2.customviews.GameActionControlsBaCay;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;
import java.util.Enumeration;

final class CountdownTask implements Runnable {

	@Override
	public final void run() {
		Logger.log("BCActivity", (new StringBuilder())
				.append(((GameActionControlsBaCay) activity.actionControls).currentState)
				.toString());
		BaCaySeat bacayseat;
		// The for-loop's update clause logs each seat's selected flag after the body has cleared
		// it, so every logged value is false.
		for (Enumeration enumeration = activity.seats.elements(); enumeration
				.hasMoreElements(); Logger.log("BCActivity",
				(new StringBuilder("open all : ")).append(
						String.valueOf(bacayseat.selected)).toString())) {
			bacayseat = (BaCaySeat) enumeration.nextElement();
			bacayseat.selected = false;
		}

		// Open-all is shown only when the current user is both in players and seated, and the
		// controls are not already in state 510.
		if (players.contains(activity.app.getCurrentUser().name)
				&& activity.seats.containsKey(activity.app.getCurrentUser().name) && (
				(GameActionControlsBaCay) activity.actionControls).currentState != 510) {
			((GameActionControlsBaCay) activity.actionControls).showOpenAll();
		}
		// The countdown is 4 shorter whenever that still leaves a positive value: an l of 10
		// counts from 6, while an l of 3 or 4 counts from l unchanged.
		if (l > 4L) {
			activity.startCountDown(activity.getResources().getString(
					R.string.time_left_to_end), l - 4L);
		} else {
			activity.startCountDown(activity.getResources().getString(
					R.string.time_left_to_end), l);
		}
	}

	final BaCayGaActivity activity;
	final ArrayList players;
	final long l;

	CountdownTask(BaCayGaActivity bacaygaactivity, ArrayList arraylist, long l1) {
		activity = bacaygaactivity;
		players = arraylist;
		l = l1;
	}
}
