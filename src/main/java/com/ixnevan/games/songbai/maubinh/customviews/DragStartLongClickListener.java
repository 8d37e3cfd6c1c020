/*
 * Starts dragging a card on a long press, but only when no drag is already running and the view is
 * in touch mode.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.View;

final class DragStartLongClickListener implements View.OnLongClickListener {

	final PlayerSeat seat;

	DragStartLongClickListener(PlayerSeat seat) {
		this.seat = seat;
	}

	@Override
	public boolean onLongClick(View v) {
		// Returning true marks the long press as consumed, so no click follows it; false leaves
		// the event to normal handling.
		if(!this.seat.dragController.isDragging() && v.isInTouchMode()){
			boolean result = this.seat.handleDrop(v);
			return result;
		}
		else return false;
	}
}
