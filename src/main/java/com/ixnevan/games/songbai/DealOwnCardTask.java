package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;

/*
 * Ba cây: sends one of the user's own cards from the middle of the table to the user's seat
 */
final class DealOwnCardTask implements Runnable {
	final BaCayv2Activity activity;
	final Tile card;
	final SeatGeneral seat;
	final ArrayList<String> playerOrder;

	DealOwnCardTask(BaCayv2Activity activity, Tile card, SeatGeneral seat, ArrayList<String> playerOrder) {
		this.activity = activity;
		this.card = card;
		this.seat = seat;
		this.playerOrder = playerOrder;
	}

	@Override
	public void run() {
		try {
			// The duration comes from resources, and the callback is given this task.
			activity.cardController.sendShowCardTo(card, seat, new PokerSeatCallback(this), 0,
					activity.getResources().getInteger(R.integer.SendingPlayingCardDurationBaiTo), false, activity.isActive);
		} catch (Exception e) {
			Logger.error(getClass().getName(), "Erorr@sendCard:" + e.getMessage(), e);
		}
	}
}
