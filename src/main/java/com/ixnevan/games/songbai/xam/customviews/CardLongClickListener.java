/*
 * Long-press handler that sends a card out of a seat. It refuses while a drag is running or when
 * the pressed card is already selected, clears the group's selection, and continues only in touch
 * mode.
 */
package com.ixnevan.games.songbai.xam.customviews;

import android.view.View;

import com.ixnevan.games.songbai.phom.customviews.CardView;
import com.ixnevan.utils.Logger;

final class CardLongClickListener implements View.OnLongClickListener {
	final PlayerSeat seat;

	CardLongClickListener(PlayerSeat seat) {
		this.seat = seat;
	}

	@Override
	public final boolean onLongClick(View v) {
		if (this.seat.dragHelper.isDragging())
			return false;
		CardView localCardView = (CardView) v;
		if (localCardView.isSelected())
			return false;
		// The selection is cleared before the touch-mode check, so a long press that is then
		// rejected still deselects every card.
		this.seat.cardGroup.deselectAll();
		if (!v.isInTouchMode()) {
			Logger.log("View", "!view.isInTouchMode()");
			return false;
		}
		this.seat.dragHelper.setActionControls(this.seat.actionControls);

		// The send result is returned to Android as whether the long press was consumed.
		return this.seat.sendCardView(v);
	}
}
