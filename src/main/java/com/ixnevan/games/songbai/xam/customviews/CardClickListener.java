/*
 * Click handler for a seat's card views: a tap toggles the card at the clicked view's index in the
 * seat's card group.
 */
package com.ixnevan.games.songbai.xam.customviews;

import android.view.View;

import com.ixnevan.games.songbai.phom.customviews.CardView;

final class CardClickListener implements View.OnClickListener {
	final PlayerSeat seat;

	CardClickListener(PlayerSeat seat) {
		this.seat = seat;
	}

	@Override
	public final void onClick(View paramView) {
		// The cast means every view wired to this listener must be a CardView, or a
		// ClassCastException is thrown.
		seat.cardGroup.toggleCard(((CardView) paramView).index);
	}
}
