package com.ixnevan.games.songbai;

import com.ixnevan.customviews.BaiVietSeat;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.net2.JsonArrayPacket;

import java.util.Enumeration;

import org.json.JSONArray;

/**
 * After the results of a round: the ready marks are cleared, and when the game is over the user may get
 * ready for the next one, or start it when he owns the table.
 */
final class FinishPhaseEndTask implements Runnable {
	final PhomActivity activity;
	final JsonArrayPacket packet;
	final JSONArray results;

	FinishPhaseEndTask(PhomActivity activity, JsonArrayPacket packet, JSONArray results) {
		this.activity = activity;
		this.packet = packet;
		this.results = results;
	}

	@Override
	public final void run() {
		// Every seat in this activity is cast to BaiVietSeat.
		Enumeration<SeatGeneral> elements = activity.seats.elements();
		while (elements.hasMoreElements()) {
			((BaiVietSeat) elements.nextElement()).setHighlighted(false);
		}
		BaiVietSeat user = (BaiVietSeat) activity.seats.get(activity.app.getCurrentUser().name);
		// The buttons change only when the game is over and the user is seated: state 13 for an
		// occupied seat, 9 otherwise.
		if (!activity.gameRunning && user != null) {
			activity.actionControls.setState(user.isOccupied() ? 13 : 9);
		}
	}
}
