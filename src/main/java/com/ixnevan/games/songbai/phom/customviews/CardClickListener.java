package com.ixnevan.games.songbai.phom.customviews;

import android.view.View;

/**
 * Selects or unselects the tapped card of the hand.
 */
final class CardClickListener implements View.OnClickListener {
	final PlayerSeat seat;

	CardClickListener(PlayerSeat seat) {
		this.seat = seat;
	}

	@Override
	public final void onClick(View v) {
		// Only a CardView may carry this listener; another view type throws ClassCastException.
		seat.cardManager.toggleCard(((CardView) v).index);
	}
}
