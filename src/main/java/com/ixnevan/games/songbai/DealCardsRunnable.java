/*
 * Applies a dealt-cards packet. It resets the timer and buttons, passes element 1 of the JSON
 * array to applyPlayerCards, then clears the chip views on the current user's seat if that user
 * has one.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.baicao.customviews.BaiCaoSeat;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class DealCardsRunnable implements Runnable {
	final JsonArrayPacket response;
	final BaiCaoActivity paymentHistory;

	DealCardsRunnable(BaiCaoActivity activity, JsonArrayPacket packet) {
		paymentHistory = activity;
		response = packet;
	}

	@Override
	public void run() {
		paymentHistory.resetTimerAndButtons();
		// A JSONException, such as element 1 not being an array, is logged and skips the chip
		// clearing.
		try {
			paymentHistory.applyPlayerCards(response.getJsonArray(1));
			SeatGeneral seat = paymentHistory.seats.get(paymentHistory.app.getCurrentUser().name);
			if(seat != null) {
				((BaiCaoSeat)seat).clearChipViews();
			}
		}
		catch(JSONException e) {
			Logger.error(this.getClass().getName(), "Error@394:" + e.getMessage(), e);
		}
	}
}
