/*
 * Click listener that does nothing, attached to cards received by the seat.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
	
	final PlayerSeat seat;

	EmptyClickListener(PlayerSeat seat) {
		this.seat = seat;
	}

	@Override
	public void onClick(View v) {
		
	}
}
