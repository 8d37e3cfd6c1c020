/*
 * Moves the dealer marker. It sets the action controls to state 104, moves the dealer flag to the
 * seat of userId, records userId in currentPlayerId and hides the timer.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.ui.R;

final class DealerUpdateRunnable implements Runnable {
	final DealerChangeCallback dealer;
	final String userId;

	DealerUpdateRunnable(DealerChangeCallback callback, String dealerId) {
		dealer = callback;
		userId = dealerId;
	}

	@Override
	public void run() {
		dealer.en.actionControls.setState(104);
		// Both the old and new dealer ids must map to seats, because neither lookup is
		// null-checked.
		dealer.en.seats.get(dealer.en.currentPlayerId).setDealer(false);
		dealer.en.currentPlayerId = userId;
		SeatGeneral seat = dealer.en.seats.get(dealer.en.currentPlayerId);
		seat.setDealer(true);
		seat.showMessage(dealer.en.getString(R.string.baicao_taken_dealer));
		dealer.en.timer.hide();
	}
}
