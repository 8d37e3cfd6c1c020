/*
 * Shows a message and adds face-up cards to one seat, which must be a LiengSeat for the cast to
 * succeed. An unknown seatId makes it do nothing.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.object.Tile;

import java.util.ArrayList;

final class SeatUpdateRunnable implements Runnable {
	final  BaiCaoActivity seat;
	final  String message;
	final ArrayList cards;
	final String seatId;

	SeatUpdateRunnable(BaiCaoActivity activity, String id, String text,
					   ArrayList cardList) {
		seat = activity;
		seatId = id;
		message = text;
		cards = cardList;
	}

	@Override
	public void run() {
		LiengSeat liengSeat = (LiengSeat)seat.seats.get(seatId);
		if(liengSeat != null) {
			// A null or empty message is skipped, but the cards, which must be Tile objects, are
			// still added in list order.
			if(message != null && !message.equals(""))
				liengSeat.showMessage(message);
			int index;
			for(index = 0; index < cards.size(); ++index) {
				liengSeat.addCardToSeat(((Tile)cards.get(index)), true, true);
			}
		}
	}
}
