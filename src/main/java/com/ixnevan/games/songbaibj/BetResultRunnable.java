/*
 * Handles a bet-result packet for BaCayGaActivity. It first clears the message on every seat, then
 * reads the result array at index 2. A non-empty array names a seat, which gets a fixed chat
 * message and chips sent to it, with TurnEndCallback handling completion. An empty array resets
 * the table and, if the local user is seated and not leaving, re-arms the action controls and bet
 * timer.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.games.songbaibj.bacayga.customviews.GameActionControlsBaCayGa;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.ui.R;

import java.util.Enumeration;

import org.json.JSONArray;
import org.json.JSONException;

final class BetResultRunnable implements Runnable {
	final BaCayGaActivity	activity;
	final JsonArrayPacket	message;
	BetResultRunnable(BaCayGaActivity activity, JsonArrayPacket message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		for (Enumeration<SeatGeneral> seatEnum = activity.seats.elements(); seatEnum.hasMoreElements();) {
			BaCaySeat onSeat = (BaCaySeat) seatEnum.nextElement();
			onSeat.clearMessage();
		}

		try {
			final JSONArray results = message.getJsonArray(2);
			if (results.length() > 0) {
				String senderId = results.getString(0);
				// The result array holds sender id, balance and bet, in that order. The balance is
				// passed to the chip animation and the bet to TurnEndCallback; a sender with no
				// seat is ignored.
				long chipsBalance = results.getLong(1), chipsBet = results.getLong(2);
				final SeatGeneral onSeat = (SeatGeneral) activity.seats.get(senderId);

				if (onSeat != null) {
					String userId = activity.app.getCurrentUser().name;
					activity.chatController.showChatMessage(onSeat, activity.getResources().getString(R.string.gamemessage_bacayga_hot_tien_ga), activity.getWindowManager().getDefaultDisplay());
					activity.chipController.sendChipToPlayer(onSeat, chipsBalance, 0L, new TurnEndCallback(this, onSeat, chipsBet), activity.isActive);
				}
			} else {
				activity.resetTable();
				if ((SeatGeneral) activity.seats.get(activity.app.getCurrentUser().name) != null) {
					if (!activity.leavePending) {
						// Both branches set the chip amount first. A nonzero bet unit with no
						// pending join puts the controls into state 503; otherwise the table-ready
						// path runs.
						if (activity.betUnit != 0L && !activity.joinPending) {
							((GameActionControlsBaCayGa) activity.actionControls).setChipAmount(activity.betUnit);
							activity.actionControls.setState(503);
						} else {
							((GameActionControlsBaCayGa) activity.actionControls).setChipAmount(activity.betUnit);
							activity.onTableReady();
						}
						activity.showBetTimer();
					}
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
