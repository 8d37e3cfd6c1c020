/*
 * Runs on a BaCayv2Activity to begin the open-all phase. It clears the selected flag on every
 * seat. It offers the open-all control to the current user when that user is in the players list,
 * has a seat, and the controls are not in state 510. Finally it starts the time-left countdown.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.games.songbai.bacayv2.customviews.GameActionControlsBaCay;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;
import java.util.Enumeration;

final class OpenAllCountdownTask implements Runnable {
	final BaCayv2Activity this$0;
	final ArrayList val$players;
	final long val$remaining;

	OpenAllCountdownTask(BaCayv2Activity paramBaCayv2Activity,
			ArrayList paramArrayList, long paramLong) {
		this.this$0 = paramBaCayv2Activity;
		this.val$players = paramArrayList;
		this.val$remaining = paramLong;
	}

	@Override
	public void run() {
		Logger.debug("BCActivity",
				String.valueOf(((GameActionControlsBaCay) this$0.actionControls).currentState)); 
		Enumeration seats = this$0.seats.elements();
		while (seats.hasMoreElements()) {
			BaCaySeat localSeatGeneral = (BaCaySeat) seats.nextElement();
			((BaCaySeat) localSeatGeneral).selected = false;
			Logger.debug("BCActivity",
					"open all : " + String.valueOf(localSeatGeneral.selected)); 
		}
		// All three conditions must hold. The seats check keeps the control hidden from a user who
		// is listed among the players but has no seat.
		if ((val$players.contains(this$0.app
				.getCurrentUser().name))
				&& (this$0.seats.containsKey(this$0.app
						.getCurrentUser().name))
				&& (((GameActionControlsBaCay) this$0.actionControls).currentState != 510)) {
			((GameActionControlsBaCay) this$0.actionControls)
					.showOpenAll();
		}
		// Three units are held back only when more than 3 remain: 10 remaining starts a countdown
		// of 7, while 3 starts a countdown of 3 unchanged.
		if (this.val$remaining > 3L) {
			this$0.startCountDown(this$0.getResources()
					.getString(R.string.time_left_to_end), val$remaining - 3L);
		} else {
			this$0.startCountDown(this$0.getResources()
					.getString(R.string.time_left_to_end), val$remaining);
		}
	}
}
