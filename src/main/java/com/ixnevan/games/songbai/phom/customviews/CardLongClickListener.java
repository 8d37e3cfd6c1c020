package com.ixnevan.games.songbai.phom.customviews;

import android.view.View;

import com.ixnevan.utils.Logger;

/**
 * Starts dragging the card held down, unless a card is already dragged or the card is selected.
 */
final class CardLongClickListener implements View.OnLongClickListener {
	final PlayerSeat seat;

	CardLongClickListener(PlayerSeat seat) {
		this.seat = seat;
	}

	@Override
	public final boolean onLongClick(View v) {
		// Returning false leaves the long press unconsumed.
		if (seat.dragHandler.isDragging()) {
			return false;
		}
		if (((CardView) v).isSelected()) {
			return false;
		}
		// Selection is cleared before the touch-mode check, so even a refused drag drops the
		// selection.
		seat.cardManager.deselectAll();
		if (!v.isInTouchMode()) {
			Logger.log("View", "!view.isInTouchMode()");
			return false;
		}
		seat.dragHandler.setActionControls(seat.actionControls);
		return seat.moveCardToZone(v);
	}
}
